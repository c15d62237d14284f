/*
 * Builds the item details host for a profile. The profile's type picks ProviderProfile or
 * LocationProfile, and that class gets the details map.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsHost
import org.galmero.physicianfinder.ui.itemdetails.LocationProfile
import org.galmero.physicianfinder.ui.itemdetails.ProviderProfile

internal class DetailsPageFactory {
    suspend operator fun invoke(details: ItemDetailsUI?, profile: ProfileInfo?): ItemDetailsHost? {
        // A null profile yields a null host, whatever the details hold.
        return profile?.let {
            // Details are stored under the single key "default"; without details the map is empty.
            val profileMap = details?.let { d -> mapOf("default" to d) } ?: emptyMap()
            // Every type other than Provider produces a LocationProfile.
            when (it.profileType) {
                ProfileType.Provider -> ProviderProfile(it, profileMap)
                else -> LocationProfile(it, profileMap)
            }
        }
    }
}
