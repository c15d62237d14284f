/*
 * Builds the navigation actions that leave the item-details pager: one back to the pager with
 * optional params, and two to booking graphs carrying a provider and an optional booking event.
 * Each action is a private data class implementing NavDirections, reached only through the
 * companion's factories, so callers see plain NavDirections. Every read of arguments builds a
 * fresh Bundle, choosing putParcelable or putSerializable by checking each value's declared class.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.util.BookingEvent

/**
 * The private constructor keeps this class from being created outside; it serves only as a holder
 * for the companion factories.
 */
class ItemDetailsPagerFragmentDirections private constructor() {
  private data class ActionItemDetailsPagerFragmentToItemDetailsPagerFragment(
    val itemDetailsParams: ItemDetailsParams? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_ItemDetailsPagerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared type, not the value, so a null itemDetailsParams is still
        // written as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putParcelable("itemDetailsParams", this.itemDetailsParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putSerializable("itemDetailsParams", this.itemDetailsParams as Serializable?)
        }
        // With no final else here, a type that fits neither interface leaves the Bundle empty
        // instead of throwing.
        return result
      }
  }

  private data class ActionItemDetailsPagerFragmentToBookingNavGraph(
    val providerInfo: ProviderUI,
    val bookingEvent: BookingEvent?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_BookingNavGraph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putParcelable("providerInfo", this.providerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderUI::class.java)) {
          result.putSerializable("providerInfo", this.providerInfo as Serializable)
        } else {
          // This throws on each read of arguments, so an unsupported type fails when navigation
          // runs, not when the action is created.
          throw UnsupportedOperationException(ProviderUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BookingEvent::class.java)) {
          // The nullable cast lets a null bookingEvent be stored as a null entry.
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

  /**
   * Same keys, checks and failures as the booking action above; only the destination id differs.
   */
  private data class ActionItemDetailsPagerFragmentToComposeBookingNavGraph(
    val providerInfo: ProviderUI,
    val bookingEvent: BookingEvent?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_ComposeBookingNavGraph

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
     * A null itemDetailsParams is accepted and passed on as a null argument.
     */
    fun toItemDetailsPagerFragment(itemDetailsParams: ItemDetailsParams?): NavDirections =
        ActionItemDetailsPagerFragmentToItemDetailsPagerFragment(itemDetailsParams)

    fun toBookingNavGraph(providerInfo: ProviderUI, bookingEvent: BookingEvent?): NavDirections =
        ActionItemDetailsPagerFragmentToBookingNavGraph(providerInfo, bookingEvent)

    fun toComposeBookingNavGraph(providerInfo: ProviderUI, bookingEvent: BookingEvent?): NavDirections =
        ActionItemDetailsPagerFragmentToComposeBookingNavGraph(providerInfo, bookingEvent)
  }
}
