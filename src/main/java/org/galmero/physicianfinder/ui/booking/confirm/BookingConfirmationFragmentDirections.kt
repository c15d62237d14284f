/*
 * Builds the navigation directions from the booking confirmation screen to the booking flow. One
 * action carries no arguments. The other carries a provider, an optional booking event and
 * optional patient info, which it packs into a Bundle under fixed keys when its arguments are
 * read. Its equality and hash are value-based, so two directions with equal arguments compare
 * equal.
 */
package org.galmero.physicianfinder.ui.booking.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.util.BookingEvent

class BookingConfirmationFragmentDirections private constructor() {
  companion object {
    /**
     * Uses R.id.to_booking_flow, which is a different id from the argument-carrying action below,
     * and sends an empty argument set.
     */
    fun toBookingFlowDefault(): NavDirections = ActionOnlyNavDirections(R.id.to_booking_flow)

    /**
     * Returns the private class typed as NavDirections, so callers cannot read its fields
     * directly.
     */
    fun actionToBookingFlow(providerInfo: ProviderUI, bookingEvent: BookingEvent?,
        patientInfo: PatientInfoUI?): NavDirections =
        ActionBookingConfirmationFragmentToBookingFlow(providerInfo, bookingEvent, patientInfo)
  }

  private class ActionBookingConfirmationFragmentToBookingFlow(
    private val providerInfo: ProviderUI,
    private val bookingEvent: BookingEvent?,
    private val patientInfo: PatientInfoUI?) : NavDirections {
    override val actionId: Int = R.id.action_booking_confirmation_fragment_to_book_physician

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle do not reach the next
     * read.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()

      // The check is made on the declared type and not on the runtime object; when the type is
      // both Parcelable and Serializable, Parcelable wins.
      if (Parcelable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putParcelable("providerInfo", providerInfo as Parcelable) }
      else if (Serializable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putSerializable("providerInfo", providerInfo as Serializable) }
      else {
        // This throws only when arguments is read, not when the directions object is created.
        throw UnsupportedOperationException(ProviderUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.") }

      if (Parcelable::class.java.isAssignableFrom(BookingEvent::class.java)) {
        // A null bookingEvent is still stored under its key, as an explicit null.
        result.putParcelable("bookingEvent", bookingEvent as Parcelable?) }
      else if (Serializable::class.java.isAssignableFrom(BookingEvent::class.java)) {
        result.putSerializable("bookingEvent", bookingEvent as Serializable?) }
      else {
        throw UnsupportedOperationException(BookingEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.") }

      // Unlike the two keys above, there is no else branch here, so an unsupported PatientInfoUI
      // type leaves the key out instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(PatientInfoUI::class.java)) {
        result.putParcelable("patientInfo", patientInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PatientInfoUI::class.java)) {
          result.putSerializable("patientInfo", patientInfo as Serializable?) }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A null other gives a null class here, so the comparison returns false.
      if (javaClass != other?.javaClass) return false

      other as ActionBookingConfirmationFragmentToBookingFlow

      if (providerInfo != other.providerInfo) return false
      if (bookingEvent != other.bookingEvent) return false
      if (patientInfo != other.patientInfo) return false

      return true
    }

    override fun hashCode(): Int {
      // Null fields add 0; for example, a provider hash of 2 with both other fields null gives
      // 31*(31*2+0)+0 = 1922.
      var result = providerInfo.hashCode()
      result = 31 * result + (bookingEvent?.hashCode() ?: 0)
      result = 31 * result + (patientInfo?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionBookingConfirmationFragmentToBookingFlow(providerInfo=$providerInfo, bookingEvent=$bookingEvent, patientInfo=$patientInfo)"
  }
}
