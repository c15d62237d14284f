/*
 * Holds the arguments for the time-selection screen and rebuilds them from a navigation Bundle.
 * fromBundle reads each key in turn, enforcing which keys must be present and which values must be
 * non-null, and falls back to defaults for the optional ones. It then passes the values to the
 * constructor in declaration order. A missing required key raises IllegalArgumentException, and an
 * argument type that is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.util.BookingEvent

data class SelectTimeFragmentArgs(
    public val providerInfo: ProviderUI,
    public val bookingEvent: BookingEvent?,
    public val changeLocation: Boolean,
    public val patientInfo: PatientInfoUI?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SelectTimeFragmentArgs {
            // The bundle's class loader is set to this class's loader so the custom Parcelable or
            // Serializable argument types can be unmarshalled when read.
            bundle.classLoader = SelectTimeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("providerInfo")) {
                throw IllegalArgumentException("Required argument \"providerInfo\" is missing and does not have an android:defaultValue")
            }
            // providerInfo must be both present and non-null; a present key that holds null still
            // fails the check below.
            val providerInfo : ProviderUI?
            if (Parcelable::class.java.isAssignableFrom(ProviderUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProviderUI::class.java)) {
                providerInfo = bundle.get("providerInfo") as ProviderUI?
            } else {
                throw UnsupportedOperationException(ProviderUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (providerInfo == null) {
                throw IllegalArgumentException("Argument \"providerInfo\" is marked as non-null but was passed a null value.")
            }
            val changeLocation : Boolean
            // changeLocation is optional and defaults to false when its key is absent.
            if (bundle.containsKey("changeLocation")) {
                changeLocation = bundle.getBoolean("changeLocation")
            } else {
                changeLocation = false
            }
            // The bookingEvent key is required, but unlike providerInfo its value may be null, and
            // a null value is passed on as null.
            if (!bundle.containsKey("bookingEvent")) {
                throw IllegalArgumentException("Required argument \"bookingEvent\" is missing and does not have an android:defaultValue")
            }
            val bookingEvent : BookingEvent?
            if (Parcelable::class.java.isAssignableFrom(BookingEvent::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookingEvent::class.java)) {
                bookingEvent = bundle.get("bookingEvent") as BookingEvent?
            } else {
                throw UnsupportedOperationException(BookingEvent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val patientInfo : PatientInfoUI?
            if (bundle.containsKey("patientInfo")) {
                if (Parcelable::class.java.isAssignableFrom(PatientInfoUI::class.java) ||
                            Serializable::class.java.isAssignableFrom(PatientInfoUI::class.java)) {
                    patientInfo = bundle.get("patientInfo") as PatientInfoUI?
                } else {
                    throw UnsupportedOperationException(PatientInfoUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                patientInfo = null
            }
            return SelectTimeFragmentArgs(providerInfo, bookingEvent, changeLocation, patientInfo)
        }
    }
}
