/*
 * Turns a details load result into a toolbar emission plus the stored provider or location
 * response on the view model. Each success case emits the toolbar first and then sets the matching
 * response state.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.ui.domainmodels.ToolbarData
import org.galmero.physicianfinder.ui.itemdetails.DetailsState

internal class DetailsLoadResultHandler(private val vm: ItemDetailsPagerViewModel) {
    suspend operator fun invoke(loadResult: DetailsState) {
        when (loadResult) {
            is DetailsState.ProviderDetailSuccess -> {
                loadResult.providerDetailsResponse.run {
                    // A missing image or name becomes an empty string. The subtitle tries primary
                    // specialty, then specialty title, then empty.
                    vm.toolbarData.emit(
                        ToolbarData(
                            "Providers",
                            photoImage?.imagePath ?: "",
                            name ?: "",
                            primarySpecialty ?: specialtyTitle ?: ""
                        )
                    )
                    // The receiver of run is the response itself, so this stores the whole
                    // provider response.
                    vm.providerDetailResponse.value = this
                }
            }

            is DetailsState.LocationDetailSuccess -> {
                loadResult.locationDetailsResponse.run {
                    // Only the first location image's mobile image is used. This toolbar gets no
                    // subtitle argument.
                    vm.toolbarData.emit(
                        ToolbarData(
                            "Locations",
                            locationImages?.firstOrNull()?.mobileImage ?: "",
                            locationName ?: ""
                        )
                    )
                    vm.locationDetailResponse.value = this
                }
            }

            // Other states leave the toolbar and responses unchanged.
            else -> {}
        }
    }
}
