/*
 * Chooses the subtitle for an item detail page from the profile and detail models. It checks group
 * providers first, then other providers, then locations.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.data.model.formatAddress
import org.galmero.physicianfinder.util.ResourceResolver

class SubtitleSelector {

    suspend operator fun invoke(profile: ProfileInfo?, details: ItemDetailsUI?): String? {
        // Both parts are null when details is null, so every branch can end in null.
        val providerDataUI = details?.providerDataUI
        val locationDataUI = details?.locationDataUI

        return when {
            // Providers with isPartOfGalmeRoGroup get the specialty-and-year string, or null if
            // either value is missing, with no fallback to the later branches.
            providerDataUI?.isPartOfGalmeRoGroup == true ->
                providerDataUI.specialtyTitle?.let { specialtyTitle ->
                    providerDataUI.yearSince?.let { yearSince ->
                        ResourceResolver.StringResolver(
                            R.string.providerDetailsSpecialty,
                            specialtyTitle,
                            yearSince
                        ).getString()
                    }
                }

            // Non-group providers show only the plain specialty title, which may be null.
            profile?.profileType == ProfileType.Provider -> providerDataUI?.specialtyTitle

            else -> locationDataUI?.let {
                it.address?.formatAddress(it.address2)
            }
        }
    }
}
