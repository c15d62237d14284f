/*
 * Holds the tab model for a prenatal profile, built the same way as the other profile classes.
 * Tabs come from tabsForCareType, and each is matched to its details or to the "default" entry.
 * When nothing matches, the tab gets an empty ItemDetailsUI. Unlike the other classes, tabSections
 * attaches an anchor string to some tabs.
 */
package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.runtime.Stable
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsTab
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.TextSource
import org.galmero.physicianfinder.data.model.ProfileInfo

@Stable
data class PrenatalComposeProfile(
    val careType: ProfileInfo,
    val tabArguments: Map<String, ItemDetailsUI>,
) : ItemDetailsState {
    /**
     * Counts the tabs; for a PrenatalCare profile that is 4 (ABOUT, PARKING, FOOD, HELP).
     */
    @get:Stable
    override val tabIndex: Int
        get() = tabs.size

    @get:Stable
    override val practice: ProfileInfo get() = careType

    /**
     * Built once at construction; tabItems follows the same order, so the indexes in tabSections
     * line up with it.
     */
    private val tabs = careType.tabsForCareType(tabArguments)
    val tabItems = tabs.map {
        ItemDetailsTab(
            tabLabel = it.tabTitle,
            tabArgument = tabArguments.findTabDetails(it.tabTitle) ?: ItemDetailsUI()
        )
    }.toMutableList()

    @get:Stable
    override val tabSections: List<Triple<Int, TextSource, String?>>
        get() = tabItems.mapIndexed { index, item ->
            Triple(
                index,
                TextSource.Raw(item.getTabLabel().orEmpty()),
                when (item.getTabLabel()) {
                    // Only ABOUT and PARKING get an anchor; FOOD, HELP and any other label get
                    // null.
                    ProfileTabs.ABOUT.tabTitle -> "#mpjLocationAbout"
                    ProfileTabs.PARKING.tabTitle -> "#mpjLocationParking"
                    else -> null
                }
            )
        }.toList()

    @get:Stable
    override val itemDetailsById: Map<String, ItemDetailsUI> get() = tabArguments
}
