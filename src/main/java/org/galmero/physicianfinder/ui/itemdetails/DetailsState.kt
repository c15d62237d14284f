/*
 * Models item-detail loading as exactly one of loading, provider success or location success;
 * because the class is sealed, a `when` over it needs no else branch.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse
import org.galmero.physicianfinder.data.model.getphysician.ProviderDetailResponse

/**
 * States of loading item details
 */
sealed class DetailsState {

    /**
     * Response success
     */
    data class ProviderDetailSuccess(val providerDetailsResponse: ProviderDetailResponse) :
        DetailsState()

    /**
     * This is the location counterpart of ProviderDetailSuccess and holds the location response.
     */
    data class LocationDetailSuccess(val locationDetailsResponse: LocationDetailResponse) :
        DetailsState()

    /**
     * Loading state
     */
    object DetailsLoading : DetailsState()
}
