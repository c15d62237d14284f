/*
 * One Retrofit POST that enqueues a request object. It authenticates with a subscription-key
 * header instead of Authorization, and the response body is discarded as Unit.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.omni.OmniUserRATRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OmniEnqueueApi {
    @POST("enqueue")
    suspend fun enqueueOmniUserRat(
        @Header("content-type") contentType: String,
        @Header("Ocp-Apim-Subscription-Key") apiKey: String,
        @Body request: OmniUserRATRequest
    ): Response<Unit>
}
