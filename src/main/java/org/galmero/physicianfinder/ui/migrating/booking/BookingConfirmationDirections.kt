/*
 * Builds the navigation actions that leave the booking confirmation screen. The companion offers
 * two factories: one returns a bare action with no arguments, and the other wraps the provider,
 * booking event and patient in a private data class. That class's arguments getter packs the three
 * values into a Bundle. A fresh Bundle is built on each read of arguments, so the values held by
 * the action are the ones that reach the destination.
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

/**
 * Holds only factories; the private constructor means callers always go through the companion
 * object.
 */
class BookingConfirmationDirections private constructor() {
  /**
   * As a data class, two actions built from equal provider, event and patient values compare equal
   * and share a hash code.
   */
  private data class ToComposeBookingFlowAction(
    val providerInfo: ProviderUI,
    val bookingEvent: BookingEvent?,
    val patientInfo: PatientInfoUI?
  ) : NavDirections {
    override val actionId: Int = R.id.action_booking_confirmation_compose_fragment_to_compose_booking_flow

    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime value, so the same branch is
        // taken on every call. An unsupported ProviderUI type throws here when arguments is read,
        // not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putParcelable("providerInfo", this.providerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putSerializable("providerInfo", this.providerInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BookingEvent::class.java)) {
          // A null bookingEvent passes the nullable cast and is stored as a null entry under its
          // key.
          result.putParcelable("bookingEvent", this.bookingEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookingEvent::class.java)) {
          result.putSerializable("bookingEvent", this.bookingEvent as Serializable?)
        } else {
          throw UnsupportedOperationException(BookingEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PatientInfoUI::class.java)) {
          result.putParcelable("patientInfo", this.patientInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PatientInfoUI::class.java)) {
          result.putSerializable("patientInfo", this.patientInfo as Serializable?)
        }
        return result
      }

    override fun toString(): String =
      "ActionBookingConfirmationComposeFragmentToComposeBookingFlow(providerInfo=" + providerInfo +
          ", bookingEvent=" + bookingEvent + ", patientInfo=" + patientInfo + ")"
  }

  companion object {
    /**
     * The returned action carries no arguments, so this destination gets nothing from this screen.
     */
    fun toBookingFlowStart(): NavDirections = ActionOnlyNavDirections(R.id.action_booking_confirmation_compose_fragment_to_booking_flow_start)

    fun toComposeBookingFlow(
      providerInfo: ProviderUI,
      bookingEvent: BookingEvent?,
      patientInfo: PatientInfoUI?
    ): NavDirections = ToComposeBookingFlowAction(providerInfo, bookingEvent, patientInfo)
  }
}
