/*
 * Picks a profile's display name from its details. Provider profiles use the provider name, and
 * all others use the location name.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

internal class ProfileDisplayNameResolver {
    suspend operator fun invoke(profile: ProfileInfo?, details: ItemDetailsUI?): String {
        val profileType = profile?.profileType
        // A null profile takes the location branch. Null details or a null name give an empty
        // string.
        return if (profileType == ProfileType.Provider) {
            details?.providerDataUI?.name
        } else {
            details?.locationDataUI?.locationName
        }.orEmpty()
    }
}
