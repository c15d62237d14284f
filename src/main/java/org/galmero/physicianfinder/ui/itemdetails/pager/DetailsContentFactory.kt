/*
 * Builds the compose-side item details state for a profile. The profile's type picks a provider or
 * a location profile class, and that class gets the details map.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsState
import org.galmero.physicianfinder.compose.itemdetails.LocationComposeProfile
import org.galmero.physicianfinder.compose.itemdetails.ProviderComposeProfile
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

internal class DetailsContentFactory {
    suspend operator fun invoke(details: ItemDetailsUI?, profile: ProfileInfo?): ItemDetailsState? {
        // A null profile yields null, even when details are present.
        return profile?.let {
            // Details are stored under the single key "default"; without details the map is empty.
            val profileMap = details?.let { d -> mapOf("default" to d) } ?: emptyMap()
            // Every profile type other than Provider falls to LocationComposeProfile.
            when (it.profileType) {
                ProfileType.Provider -> ProviderComposeProfile(it, profileMap)
                else -> LocationComposeProfile(it, profileMap)
            }
        }
    }
}
