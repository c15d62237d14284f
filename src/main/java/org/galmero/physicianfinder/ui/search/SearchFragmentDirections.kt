/*
 * Builds navigation directions from the search screen to two item-details destinations and to the
 * advanced map search. Each private data class pairs a fixed action id with one optional argument,
 * and its arguments getter packs that argument into a new Bundle on every read. Callers get
 * instances only through the companion factories, typed as NavDirections. The argument's declared
 * class is checked by reflection for Parcelable first, then Serializable. A type that is both is
 * stored as Parcelable, and a type that is neither yields an empty bundle.
 */
package org.galmero.physicianfinder.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.search.mapsearch.SearchParams

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SearchFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding equal parameters are equal.
   */
  private data class ActionSearchFragmentToItemDetailsPagerFragment(
    public val itemDetailsParams: ItemDetailsParams? = null
  ) : NavDirections {
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is on the declared class, not the value, so a null argument is still put under
        // the key as a null entry.
        if (Parcelable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putParcelable("itemDetailsParams", this.itemDetailsParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putSerializable("itemDetailsParams", this.itemDetailsParams as Serializable?)
        }
        return result
      }

    /**
     * Navigation's navigate throws if this action is not reachable from the current destination in
     * the graph.
     */
    public override val actionId: Int = R.id.action_searchFragment_to_itemDetailsPagerFragment
  }

  /**
   * Uses the same itemDetailsParams key as the pager action but a different action id, so the
   * target destination must read that same argument name.
   */
  private data class ActionSearchFragmentToItemDetailsPagerComposeFragment(
    public val itemDetailsParams: ItemDetailsParams? = null
  ) : NavDirections {
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putParcelable("itemDetailsParams", this.itemDetailsParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
          result.putSerializable("itemDetailsParams", this.itemDetailsParams as Serializable?)
        }
        return result
      }

    public override val actionId: Int = R.id.action_searchFragment_to_itemDetailsPagerComposeFragment
  }

  private data class ActionSearchFragmentToAdvancedMapSearchFragment(
    public val searchParams: SearchParams? = null
  ) : NavDirections {
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same Parcelable-then-Serializable choice as above, stored under the searchParams key.
        if (Parcelable::class.java.isAssignableFrom(SearchParams::class.java)) {
          result.putParcelable("searchParams", this.searchParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchParams::class.java)) {
          result.putSerializable("searchParams", this.searchParams as Serializable?)
        }
        return result
      }

    public override val actionId: Int = R.id.action_searchFragment_to_advancedMapSearchFragment
  }

  companion object {
    /**
     * Null is accepted and is sent as a null bundle entry.
     */
    public fun actionSearchFragmentToItemDetailsPagerFragment(itemDetailsParams: ItemDetailsParams?):
        NavDirections = ActionSearchFragmentToItemDetailsPagerFragment(itemDetailsParams)

    public fun actionSearchFragmentToItemDetailsPagerComposeFragment(itemDetailsParams: ItemDetailsParams?):
        NavDirections = ActionSearchFragmentToItemDetailsPagerComposeFragment(itemDetailsParams)

    public fun actionSearchFragmentToAdvancedMapSearchFragment(searchParams: SearchParams?):
        NavDirections = ActionSearchFragmentToAdvancedMapSearchFragment(searchParams)
  }
}
