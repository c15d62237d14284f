/*
 * Builds navigation actions that open a booking flow for one provider, with an optional booking
 * event. Callers get them only through the companion factories, which return private NavDirections
 * objects. The navigation controller then reads actionId to pick the destination and arguments to
 * get a Bundle keyed "providerInfo" and "bookingEvent". The two actions differ only in the action
 * id they report.
 */
package org.galmero.physicianfinder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.util.BookingEvent

/**
 * The private constructor means no instance is ever made; only the companion factories are used.
 */
class BookingFlowDirections private constructor() {
  /**
   * As a data class, two actions with equal provider and event compare equal and share a hash
   * code.
   */
  private data class ActionGlobalToBookingFlow(
    val providerInfo: ProviderUI,
    val bookingEvent: BookingEvent?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_bookingFlow

    /**
     * A new Bundle is built on every read. The storage method is chosen from the declared class,
     * not the runtime object, so a type that is both Parcelable and Serializable is always stored
     * as Parcelable. A type that is neither throws on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putParcelable("providerInfo", this.providerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putSerializable("providerInfo", this.providerInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // bookingEvent may be null; the nullable cast lets null be stored, so the key is present
        // even when there is no event.
        if (Parcelable::class.java.isAssignableFrom(BookingEvent::class.java)) {
          result.putParcelable("bookingEvent", this.bookingEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookingEvent::class.java)) {
          result.putSerializable("bookingEvent", this.bookingEvent as Serializable?)
        } else {
          throw UnsupportedOperationException(BookingEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalToComposeBookingFlow(
    val providerInfo: ProviderUI,
    val bookingEvent: BookingEvent?
  ) : NavDirections {
    /**
     * Same keys and storage rules as the other action; only this resource id differs.
     */
    override val actionId: Int = R.id.action_global_to_compose_bookingFlow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putParcelable("providerInfo", this.providerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putSerializable("providerInfo", this.providerInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BookingEvent::class.java)) {
          result.putParcelable("bookingEvent", this.bookingEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookingEvent::class.java)) {
          result.putSerializable("bookingEvent", this.bookingEvent as Serializable?)
        } else {
          throw UnsupportedOperationException(BookingEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface, so callers never see the private classes.
     */
    fun actionGlobalToBookingFlow(providerInfo: ProviderUI, bookingEvent: BookingEvent?): NavDirections =
        ActionGlobalToBookingFlow(providerInfo, bookingEvent)

    fun actionGlobalToComposeBookingFlow(providerInfo: ProviderUI, bookingEvent: BookingEvent?):
            NavDirections = ActionGlobalToComposeBookingFlow(providerInfo, bookingEvent)
  }
}
