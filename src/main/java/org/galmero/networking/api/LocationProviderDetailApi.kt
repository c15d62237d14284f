/*
 * Two Retrofit GET calls that fetch location or provider detail. Each is keyed by a URL string
 * sent as a query parameter.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse
import org.galmero.physicianfinder.data.model.getphysician.ProviderDetailResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationProviderDetailApi {
    /**
     * Retrofit percent-encodes the url argument, since the query is not marked encoded.
     */
    @GET("search/getlocation?")
    suspend fun fetchLocationDetail(@Query("locationUrl") url: String): Response<LocationDetailResponse>

    @GET("search/getphysician")
    suspend fun fetchProviderDetail(@Query("physicianUrl") url: String): Response<ProviderDetailResponse>
}
