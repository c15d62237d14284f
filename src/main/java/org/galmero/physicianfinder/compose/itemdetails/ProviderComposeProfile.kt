/*
 * Holds the tab model for a provider profile. Tabs come from tabsForCareType, and each is paired
 * with its details from tabArguments or the "default" entry, falling back to an empty
 * ItemDetailsUI. The screen reads tabSections as index, label and anchor triples, and
 * itemDetailsById as the raw map.
 */
package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.runtime.Stable
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsTab
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.TextSource
import org.galmero.physicianfinder.data.model.ProfileInfo

@Stable
data class ProviderComposeProfile(
    val careType: ProfileInfo,
    val tabArguments: Map<String, ItemDetailsUI>,
) : ItemDetailsState {
    /**
     * For a Provider care type this is 3 (ABOUT, LOCATIONS, REVIEWS).
     */
    @get:Stable
    override val tabIndex: Int
        get() = tabs.size

    @get:Stable
    override val practice: ProfileInfo get() = careType

    /**
     * Built once at construction; tabItems keeps the same order, which sets the index of each
     * section.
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
                    // Every label, including LOCATIONS and REVIEWS, maps to a null anchor.
                    ProfileTabs.LOCATIONS.tabTitle -> null
                    ProfileTabs.REVIEWS.tabTitle -> null
                    else -> null
                }
            )
        }.toList()

    @get:Stable
    override val itemDetailsById: Map<String, ItemDetailsUI> get() = tabArguments
}
