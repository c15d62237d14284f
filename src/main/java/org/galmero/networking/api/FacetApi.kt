/*
 * One parameterless Retrofit GET that returns the search facets as a list.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.getfacet.Facet

import retrofit2.Response
import retrofit2.http.GET

interface FacetApi {

    @GET("search/getfacets")
    suspend fun fetchFacets(): Response<List<Facet>>
}
