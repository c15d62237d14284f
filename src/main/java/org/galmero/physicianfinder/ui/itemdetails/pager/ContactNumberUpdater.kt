/*
 * Copies the phone entry from a location detail response's contact numbers into the view model's
 * phone number state.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse

internal class ContactNumberUpdater(private val vm: ItemDetailsPagerViewModel) {
    suspend operator fun invoke(response: LocationDetailResponse) {
        // Missing contact numbers store null.
        vm.phoneNumber.value = response.contactNumbers?.phone
    }
}
