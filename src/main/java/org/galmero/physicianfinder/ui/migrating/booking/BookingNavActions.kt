/*
 * Creates navigation directions for the booking flow. The first two factories return argument-free
 * actions for the form and time-selection steps, while toSelectTime wraps the provider, booking
 * event, location flag and patient info in a private NavDirections. Navigation reads its fixed
 * action id and its arguments, which are packed into a Bundle under fixed keys only when read, so
 * type errors surface then rather than at construction.
 */
package org.galmero.physicianfinder.ui.migrating.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.util.BookingEvent

class BookingNavActions private constructor() {

    companion object {

        fun firstStepAction(): NavDirections = ActionOnlyNavDirections(R.id.formAppointmentAction)

        fun secondStepAction(): NavDirections = ActionOnlyNavDirections(R.id.selectTimeAction)

        fun toSelectTime(
            providerInfo: ProviderUI,
            bookingEvent: BookingEvent?,
            changeLocation: Boolean,
            patientInfo: PatientInfoUI?

        ): NavDirections = ActionPatientDetailsToSelectTime(
            providerInfo,
            bookingEvent,
            changeLocation,
            patientInfo

        )
    }

    /**
     * Immutable holder of the four values; equals and hashCode cover all of them, so two
     * directions built from equal values compare equal.
     */
    private class ActionPatientDetailsToSelectTime(
        val providerInfo: ProviderUI,
        val bookingEvent: BookingEvent?,
        val changeLocation: Boolean,
        val patientInfo: PatientInfoUI?

        ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_patientDetailsComposeFragment_to_selectTimeComposeFragment

        /**
         * Builds a fresh Bundle on every read, so changes made to a returned Bundle never reach
         * the stored values.
         */
        override val arguments: Bundle get() {

            return Bundle().apply {

                when {
                    // The test is on the declared class, not the instance, so the branch is fixed
                    // per type; Parcelable is preferred when a class implements both.
                    Parcelable::class.java.isAssignableFrom(ProviderUI::class.java) -> {
                        putParcelable("providerInfo", providerInfo as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(ProviderUI::class.java) -> {
                        putSerializable("providerInfo", providerInfo as Serializable)
                    }
                    else -> {
                        // Thrown only when arguments are read, since construction never checks the
                        // types.
                        throw UnsupportedOperationException(ProviderUI::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }

                // Stored as a primitive boolean, so it needs no type check.
                putBoolean("changeLocation", changeLocation)

                when {
                    Parcelable::class.java.isAssignableFrom(BookingEvent::class.java) -> {
                        // The nullable cast lets a null event be stored under its key as a null
                        // value instead of failing.
                        putParcelable("bookingEvent", bookingEvent as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(BookingEvent::class.java) -> {
                        putSerializable("bookingEvent", bookingEvent as Serializable?)
                    }
                    else -> {
                        throw UnsupportedOperationException(BookingEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }

                // patientInfo is optional: an unsupported type is skipped rather than rejected
                when {
                    Parcelable::class.java.isAssignableFrom(PatientInfoUI::class.java) -> {
                        putParcelable("patientInfo", patientInfo as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(PatientInfoUI::class.java) -> {
                        putSerializable("patientInfo", patientInfo as Serializable?)
                    }
                }
            }

        }

        /**
         * Compares identity first, then each field in turn; nullable fields use Kotlin's
         * null-aware equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPatientDetailsToSelectTime) return false

            if (providerInfo != other.providerInfo) return false
            if (bookingEvent != other.bookingEvent) return false
            if (changeLocation != other.changeLocation) return false
            if (patientInfo != other.patientInfo) return false

            return true
        }

        /**
         * Combines the fields with a multiplier of 31, and nulls hash to 0; for example, provider
         * hash 5, a null event, changeLocation true (Boolean hash 1231) and a null patient give
         * 155, then 6036, then 187116.
         */
        override fun hashCode(): Int {
            var result = providerInfo.hashCode()
            result = 31 * result + (bookingEvent?.hashCode() ?: 0)
            result = 31 * result + changeLocation.hashCode()
            result = 31 * result + (patientInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionPatientDetailsComposeFragmentToSelectTimeComposeFragment(" +
                    "providerInfo=$providerInfo, " +
                    "bookingEvent=$bookingEvent, " +
                    "changeLocation=$changeLocation, " +
                    "patientInfo=$patientInfo)"
        }
    }
}
