/*
 * Decides which profile tabs a care type shows and finds the details object behind each tab.
 * Profile classes call tabsForCareType once with their tab-argument map. They then look up each
 * tab's content through findTabDetails, so both functions work on the same map and its "default"
 * entry.
 */
package org.galmero.physicianfinder.compose.itemdetails

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.KoinContextComponent
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

fun ProfileInfo.tabsForCareType(items: Map<String, ItemDetailsUI>) =
    when (profileType) {
        ProfileType.Provider -> listOf(
            ProfileTabs.ABOUT,
            ProfileTabs.LOCATIONS,
            ProfileTabs.REVIEWS,
        )

        // Practice-like types get OUR_TEAM only when the details hold a non-empty physician list.
        // Those details are found under the localized our_team string, or under the "default"
        // entry when that key is absent. A null list or a missing entry yields ABOUT alone.
        ProfileType.MedicalPractice,
        ProfileType.Practice,
        ProfileType.UrgentCare,
        -> if (items.findTabDetails(
                KoinContextComponent.FormattedStringRes(R.string.our_team).format()
            )
                ?.locationDataUI?.listOfPhysicians?.isNotEmpty() == true
        ) listOf(
            ProfileTabs.ABOUT,
            ProfileTabs.OUR_TEAM,
        ) else listOf(
            ProfileTabs.ABOUT
        )

        ProfileType.HealthPark -> listOf(
            ProfileTabs.ABOUT,
            ProfileTabs.DIRECTORY,
            ProfileTabs.SERVICES,
        )

        ProfileType.PediatricCenter,
        ProfileType.Hospital,
        -> listOf(
            ProfileTabs.ABOUT,
            ProfileTabs.DIRECTORY,
            ProfileTabs.PARKING,
            ProfileTabs.SERVICES,
        )

        ProfileType.Emergency,
        -> listOf(
            ProfileTabs.ABOUT
        )

        ProfileType.PrenatalCare,
        -> listOf(
            ProfileTabs.ABOUT,
            ProfileTabs.PARKING,
            ProfileTabs.FOOD,
            ProfileTabs.HELP,
        )

        else -> listOf(
            ProfileTabs.ABOUT
        )
    }

// Falls back to the "default" entry when the tab has no details of its own.
internal fun Map<String, ItemDetailsUI>.findTabDetails(tabName: String): ItemDetailsUI? {
    // Example: with only "default" mapped to X, findTabDetails("Reviews") skips this line and
    // returns X. With neither key present it returns null.
    if (containsKey(tabName)) this[tabName]?.let { return it }
    return if (containsKey("default")) this["default"] else null
}
