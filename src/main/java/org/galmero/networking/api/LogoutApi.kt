/*
 * A single Retrofit POST to logout that sends a raw RequestBody, with a Content-Type header the
 * caller sets.
 */
package org.galmero.networking.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LogoutApi {

    @POST("logout")
    suspend fun logout(
        @Header("Content-Type") contentType: String,
        @Body request: RequestBody
    ): Response<Unit>
}
