/*
 * Feeds the prenatal location profile screen. loadLocation builds a profile from the fixed
 * provider constants and stores the location as the single details entry under "default". It then
 * copies location fields into the inherited state holders.
 */
package org.galmero.physicianfinder.ui.prenatal.profile

import kotlinx.coroutines.Job
import org.galmero.physicianfinder.compose.itemdetails.PrenatalComposeProfile
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.ui.ProfileDetailsViewModel

class PrenatalLocationProfileViewModel : ProfileDetailsViewModel()
{
    override fun onWayfindingRequested(address: String, wayfindingId: String) {
        // Only the address reaches the map intent; wayfindingId is not used.
        launchDefault {
            navigationEvents.emit(NavigationTarget.MapNavIntent(address))
        }
    }
    /**
     * Returns the launched Job. Provider and details state are set even for a null location. The
     * per-field values change only when a location is given, so with null they keep their earlier
     * contents.
     */
    fun loadLocation(prenatalLocationUI: PrenatalLocationUI?): Job = launchDefault {
        val profileInfo = ProfileInfo(prenatalType,providerName)
        val itemDetailsUI = ItemDetailsUI(prenatalLocationDataUI = prenatalLocationUI)
        provider.value = profileInfo
        itemDetailsState.value = PrenatalComposeProfile(profileInfo, mapOf("default" to itemDetailsUI))
        prenatalLocationUI?.let { location ->
            title.value = location.imageUrl
            addressText.value = location.name
            phoneNumber.value = location.phone
            wayfindingId.value = location.address
            showErrorDialog.value = location.isPartOfGalmeroGroup
        }

    }
    companion object {
        const val providerName: String = "Prenatal Care"
        const val prenatalType = "Prenatal"
    }
}
