/*
 * Builds the tab model for location-style profiles. The tab list comes from tabsForCareType, and
 * each tab is paired with its details from tabArguments. When neither the tab nor "default" has an
 * entry, the tab gets an empty ItemDetailsUI. tabSections then turns those items into index, label
 * and anchor triples for the screen.
 */
package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.runtime.Stable
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsTab
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.TextSource
import org.galmero.physicianfinder.data.model.ProfileInfo

@Stable
data class LocationComposeProfile(
    val careType: ProfileInfo,
    val tabArguments: Map<String, ItemDetailsUI>,
) : ItemDetailsState {
    /**
     * Equals the number of tabs built, for example 3 for a HealthPark profile (ABOUT, DIRECTORY,
     * SERVICES).
     */
    @get:Stable
    override val tabIndex: Int
        get() = tabs.size

    @get:Stable
    override val practice: ProfileInfo get() = careType

    /**
     * Computed once at construction, so tabs and tabItems do not follow later changes; tabItems
     * keeps the same order as tabs.
     */
    private val tabs: List<ProfileTabs> = careType.tabsForCareType(tabArguments)
    val tabItems: List<ItemDetailsTab> = tabs.map {
        ItemDetailsTab(
            tabLabel = it.tabTitle,
            tabArgument = tabArguments.findTabDetails(it.tabTitle) ?: ItemDetailsUI()
        )
    }.toMutableList()

    /**
     * Recomputed on each read. A missing tab label becomes an empty raw text, and the third value
     * is null for every tab here.
     */
    @get:Stable
    override val tabSections: List<Triple<Int, TextSource, String?>>
        get() = tabItems.mapIndexed { index, item ->
            Triple(
                index,
                TextSource.Raw(item.getTabLabel().orEmpty()),
                when (item.getTabLabel()) {
                    ProfileTabs.DIRECTORY.tabTitle -> null
                    ProfileTabs.PARKING.tabTitle -> null
                    ProfileTabs.SERVICES.tabTitle -> null
                    ProfileTabs.OUR_TEAM.tabTitle -> null
                    else -> null
                }
            )
        }.toList()

    @get:Stable
    override val itemDetailsById: Map<String, ItemDetailsUI> get() = tabArguments
}
