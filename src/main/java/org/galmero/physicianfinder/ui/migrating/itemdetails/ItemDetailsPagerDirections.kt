/*
 * Builds the navigation action that opens the item details pager and packs an optional
 * ItemDetailsParams into its argument bundle under the key "itemDetailsParams". The outer class
 * cannot be instantiated, so callers get a NavDirections only through the companion factory.
 */
package org.galmero.physicianfinder.ui.migrating.itemdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

internal class ItemDetailsPagerDirections private constructor() {
  private data class ActionItemDetailsPagerComposeFragmentToItemDetailsPagerComposeFragment(
    val itemDetailsParams: ItemDetailsParams? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_toItemDetailsPager

    override val arguments: Bundle
          @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The runtime type of ItemDetailsParams picks the storage method. Parcelable is checked
        // first, so a type that implements both is stored as a Parcelable. If it implements
        // neither, the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putParcelable("itemDetailsParams", this.itemDetailsParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putSerializable("itemDetailsParams", this.itemDetailsParams as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun actionToItemDetailsPager(itemDetailsParams: ItemDetailsParams?): NavDirections =
        ActionItemDetailsPagerComposeFragmentToItemDetailsPagerComposeFragment(itemDetailsParams)
  }
}
