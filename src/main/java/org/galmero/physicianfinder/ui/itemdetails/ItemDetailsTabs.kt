/*
 * Chooses the tabs to show from the profile type. For practice-style profiles it also checks
 * whether the location UI model lists any physicians. findTabItem looks up a tab's UI model by
 * name and falls back to the "default" entry.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * Returns the tabs to show for this profile.
 * Eg: if the location has physicians/providers, then [ProfileTabs.OUR_TEAM] is shown
 */
internal fun ProfileInfo.tabsFor(items: Map<String, ItemDetailsUI>): List<ProfileTabs> =
    when (profileType) {
        // The lookup key is the localized "location" string. A map without that key falls back to
        // "default", and if that is also missing the result is just ABOUT.
        ProfileType.MedicalPractice,
        ProfileType.Practice,
        ProfileType.UrgentCare,
        -> items.findTabItem(ResourceResolver.StringResolver(R.string.location).getString())
            ?.locationDataUI
            ?.listOfPhysicians
            ?.let { listOfPhysicians ->
                if (listOfPhysicians.isNotEmpty())
                    // For example, three physicians give ABOUT and OUR_TEAM, while an empty list
                    // gives ABOUT only.
                    listOf(ProfileTabs.ABOUT, ProfileTabs.OUR_TEAM)
                else
                    listOf(ProfileTabs.ABOUT)
            } ?: listOf(ProfileTabs.ABOUT)
        ProfileType.HealthPark -> listOf(ProfileTabs.ABOUT, ProfileTabs.DIRECTORY, ProfileTabs.SERVICES)
        ProfileType.PediatricCenter,
        ProfileType.Hospital, ->
            listOf(ProfileTabs.ABOUT, ProfileTabs.DIRECTORY, ProfileTabs.PARKING, ProfileTabs.SERVICES)
        ProfileType.Provider -> listOf(ProfileTabs.ABOUT, ProfileTabs.LOCATIONS, ProfileTabs.REVIEWS)
        // Emergency gets only ABOUT, and any profile type not matched above gets an empty list, so
        // no tabs.
        ProfileType.Emergency -> listOf(ProfileTabs.ABOUT)
        else -> emptyList()
    }

/**
 * Returns the entry for tabName, else the "default" entry, else null; for example, {"default" to
 * ui} queried with "Location" yields ui.
 */
fun Map<String, ItemDetailsUI>.findTabItem(tabName: String) =
    this.takeIf { containsKey(tabName) }?.get(tabName)
        ?: this.takeIf { containsKey("default") }?.get("default")
