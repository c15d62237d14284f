/*
 * Turns a location's care type and per-tab data into the tab list of a detail screen. At
 * construction tabsFor picks the tabs and each title's data is looked up; tabFragments and
 * getTabUi then read that items list.
 */
package org.galmero.physicianfinder.ui.itemdetails

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsTab
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.itemdetails.location.LocationAboutFragment
import org.galmero.physicianfinder.ui.itemdetails.location.LocationDirectoryFragment
import org.galmero.physicianfinder.ui.itemdetails.location.LocationOurTeamFragment
import org.galmero.physicianfinder.ui.itemdetails.location.LocationParkingFragment
import org.galmero.physicianfinder.ui.itemdetails.location.LocationServicesFragment
import org.galmero.physicianfinder.ui.util.UiText

data class LocationProfile(
    private val careType: ProfileInfo,
    private val tabArguments: Map<String, ItemDetailsUI>,
) : ItemDetailsHost {

    private val profileTabs = profileType.tabsFor(getTabArguments())

    /**
     * A title missing from tabArguments gets a default ItemDetailsUI, so each tab keeps one item.
     */
    private val tabItems =
        profileTabs.map { ItemDetailsTab(it.tabTitle, getTabArguments().findTabItem(it.tabTitle) ?: ItemDetailsUI()) }.toMutableList()

    /**
     * Fixed at construction; later edits to the mutable items list do not change it.
     */
    override val tabCount: Int get() = profileTabs.size

    override val profileType: ProfileInfo get() = careType

    /**
     * Rebuilt on each read and keyed by list position: if item 1 has the PARKING title, key 1 maps
     * to LocationParkingFragment with that title as raw text.
     */
    override val tabFragments: Map<Int, Pair<Class<out Fragment>, UiText>> get() =
        items.mapIndexed { position, tab ->

            val tabTextLabel = UiText.Raw(tab.getTabLabel() ?: "")

            // Unmatched or null labels fall back to the about fragment.
            val fragment = when (tab.getTabLabel()) {
                ProfileTabs.OUR_TEAM.tabTitle -> LocationOurTeamFragment::class.java
                ProfileTabs.DIRECTORY.tabTitle -> LocationDirectoryFragment::class.java
                ProfileTabs.PARKING.tabTitle -> LocationParkingFragment::class.java
                ProfileTabs.SERVICES.tabTitle -> LocationServicesFragment::class.java
                else -> LocationAboutFragment::class.java
            }

            position to (fragment to tabTextLabel)
        }.toMap()

    override val items: MutableList<ItemDetailsTab> get() = tabItems

    /**
     * The first matching label wins; null when none matches.
     */
    override fun getTabUi(tab: String): ItemDetailsUI? =
        items.firstOrNull { it.getTabLabel() == tab }?.getTabArgument()

    fun getTabArguments(): Map<String, ItemDetailsUI> = tabArguments
}
