/*
 * Declares two Retrofit GET calls whose full URLs are supplied at call time: one loads a channel
 * manifest, the other loads a channel.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.wayfinding.ChannelManifestResult
import org.galmero.physicianfinder.data.model.wayfinding.ChannelResult

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ChannelApi {
    @GET
    suspend fun fetchChannelManifest(
        @Url manifestUrl: String
    ): Response<ChannelManifestResult>

    @GET
    suspend fun fetchChannel(
        @Header("Content-Type") contentType: String,
        @Header("x-api-key") authorization: String,
        @Url discoveryUrl: String
    ): Response<ChannelResult>
}
