/*
 * Builds navigation requests that leave the advanced map search screen for filter selection or
 * item details. Callers use the companion factories, which wrap each argument in a private action
 * class. The navigation component then reads each action's id and its argument bundle. Each action
 * stores its single value under a fixed key, trying Parcelable before Serializable.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

/**
 * The private constructor allows no instances, so only the companion factories are used.
 */
class AdvancedMapSearchFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal filters compare equal.
     */
    private data class ActionAdvancedMapSearchFragmentToFilterSelectionFragment(val filter: FilterItem) : NavDirections {
        override val actionId: Int = R.id.action_advancedMapSearchFragment_to_filterSelectionFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared FilterItem class rather than the runtime object, so
                // every call takes the same branch. A type implementing both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FilterItem::class.java)) {
                    result.putParcelable("filter", this.filter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterItem::class.java)) {
                    result.putSerializable("filter", this.filter as Serializable)
                } else {
                    // This is thrown only when arguments is read, so an unsupported FilterItem
                    // type fails at navigation time, not at construction.
                    throw UnsupportedOperationException(FilterItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionAdvancedMapSearchFragmentToItemDetailsPagerComposeFragment(
        val itemDetailsParams: ItemDetailsParams? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_advancedMapSearchFragment_to_itemDetailsPagerComposeFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
                    // A null itemDetailsParams casts to a null Parcelable and is stored under the
                    // key, not left out.
                    result.putParcelable("itemDetailsParams", this.itemDetailsParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
                    result.putSerializable("itemDetailsParams", this.itemDetailsParams as
                            Serializable?)
                }
                // With no else branch here, an ItemDetailsParams that implements neither interface
                // yields an empty bundle and no error.
                return result
            }
    }

    /**
     * This action uses the same key and packing as the compose action and differs only in its
     * action id.
     */
    private data class ActionAdvancedMapSearchFragmentToItemDetailsPagerFragment(val itemDetailsParams: ItemDetailsParams?
            = null) : NavDirections {
        override val actionId: Int = R.id.action_advancedMapSearchFragment_to_itemDetailsPagerFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
                    result.putParcelable("itemDetailsParams", this.itemDetailsParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ItemDetailsParams::class.java)) {
                    result.putSerializable("itemDetailsParams", this.itemDetailsParams as
                            Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so the private action classes stay hidden from
         * callers.
         */
        fun actionAdvancedMapSearchFragmentToFilterSelection(filter: FilterItem): NavDirections =
                ActionAdvancedMapSearchFragmentToFilterSelectionFragment(filter)

        fun actionAdvancedMapSearchFragmentToItemDetailsPagerComposeFragment(itemDetailsParams:
                ItemDetailsParams?): NavDirections =
                ActionAdvancedMapSearchFragmentToItemDetailsPagerComposeFragment(itemDetailsParams)

        fun actionAdvancedMapSearchFragmentToItemDetailsPagerFragment(itemDetailsParams:
                ItemDetailsParams?): NavDirections =
                ActionAdvancedMapSearchFragmentToItemDetailsPagerFragment(itemDetailsParams)
    }
}
