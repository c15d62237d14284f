/*
 * Creates the navigation directions that lead away from the patient details screen. Two factories
 * return arguments-free actions that differ only in their action id. The third factory wraps a
 * provider, an optional booking event, a location-change flag and optional patient info. Each time
 * that action's arguments are read, they are packed into a Bundle under fixed string keys, which
 * the destination must read back by the same names.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.util.BookingEvent

/**
 * The private constructor prevents instances, so callers use only the companion factories.
 */
class PatientDetailsFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal fields compare equal.
     */
    private data class ActionPatientDetailsFragmentToSelectTimeFragment(
        val providerInfo: ProviderUI,
        val bookingEvent: BookingEvent?,
        val changeLocation: Boolean,
        val patientInfo: PatientInfoUI?
    ) : NavDirections {
        override val actionId: Int = R.id.action_patientDetailsFragment_to_selectTimeFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The put method is chosen at runtime by checking whether ProviderUI implements
                // Parcelable first, then Serializable. If it implements neither, reading arguments
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ProviderUI::class.java)) {
                    result.putParcelable("providerInfo", this.providerInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProviderUI::class.java)) {
                    result.putSerializable("providerInfo", this.providerInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(ProviderUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("changeLocation", this.changeLocation)
                if (Parcelable::class.java.isAssignableFrom(BookingEvent::class.java)) {
                    // The nullable cast means a null bookingEvent is stored as a null value under
                    // its key rather than being left out.
                    result.putParcelable("bookingEvent", this.bookingEvent as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BookingEvent::class.java)) {
                    result.putSerializable("bookingEvent", this.bookingEvent as Serializable?)
                } else {
                    throw UnsupportedOperationException(BookingEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If PatientInfoUI implements neither interface, no patientInfo entry is written
                // and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(PatientInfoUI::class.java)) {
                    result.putParcelable("patientInfo", this.patientInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PatientInfoUI::class.java)) {
                    result.putSerializable("patientInfo", this.patientInfo as Serializable?)
                }
                // A fresh Bundle is built on every read of arguments.
                return result
            }
    }

    companion object {
        /**
         * Returns empty arguments, as does the next factory.
         */
        fun actionWithoutArgsFirst(): NavDirections =
                ActionOnlyNavDirections(R.id.action_patientDetailsFragment_to_AppointmentBookedFragment_from_Google)

        fun actionWithoutArgsSecond(): NavDirections =
                ActionOnlyNavDirections(R.id.action_patientDetailsFragment_to_AppointmentBookedFragment_from_Apple)

        /**
         * The arguments are stored as given, without any checks.
         */
        fun actionPatientDetailsFragmentToSelectTimeFragment(
            providerInfo: ProviderUI,
            bookingEvent: BookingEvent?,
            changeLocation: Boolean,
            patientInfo: PatientInfoUI?
        ): NavDirections =
                ActionPatientDetailsFragmentToSelectTimeFragment(providerInfo, bookingEvent, changeLocation, patientInfo)
    }
}
