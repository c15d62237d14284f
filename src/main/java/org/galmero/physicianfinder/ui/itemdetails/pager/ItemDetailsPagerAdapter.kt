/*
 * Feeds the item-details tabs into the shared tab pager: tab fragment classes and titles come from
 * the host's tabFragments, and each page's arguments come from the host's item at the same
 * position.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsTab
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsHost
import org.galmero.physicianfinder.ui.util.TabPagerAdapter
import org.galmero.physicianfinder.ui.util.UiText

class ItemDetailsPagerAdapter(
    fragment: BaseFragment<*, *>,
    itemDetailsProfile: ItemDetailsHost,
) : TabPagerAdapter(fragment) {
    private val profile = itemDetailsProfile
    /**
     * Read once at construction, so the getter below keeps returning this map even if the host's
     * tabFragments later yields a different one.
     */
    private val fragmentMap = itemDetailsProfile.tabFragments

    override val fragmentEntries: Map<Int, Pair<Class<out Fragment>, UiText>> get() {
        return fragmentMap
    }

    /**
     * Expects profile.items to hold an ItemDetailsTab at position; a missing entry or another type
     * makes the lookup or the cast throw. The tab argument is stored under the key
     * itemDetailsPagerAdapter.
     */
    override fun createArguments(position: Int): Bundle {
        return bundleOf(
            "itemDetailsPagerAdapter" to (profile.items.get(position) as ItemDetailsTab).getTabArgument()
        )
    }
}
