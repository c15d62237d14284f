/*
 * Declares a Retrofit suspend call that fetches one key-value entry, where the key argument forms
 * the whole relative path.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.apidata.AdoKeyValueResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AdoKeyValueApi {

    /**
     * The signed headers are arguments, so the caller must compute them for each request.
     */
    @GET("{key}")
    suspend fun fetchAdoKeyValue(
        @Path("key") key: String,

        // Azure App Configuration REST auth headers
        @Header("x-ms-date") xMsDate: String,
        @Header("x-ms-content-sha256") xMsContentSha256: String,
        @Header("Authorization") authorization: String
    ): Response<AdoKeyValueResponse>
}
