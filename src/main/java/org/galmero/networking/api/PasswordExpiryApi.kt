/*
 * A Retrofit GET that asks whether a username's password has expired and returns the server's
 * boolean body.
 */
package org.galmero.networking.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PasswordExpiryApi {
    @GET("HasPasswordExpired")
    suspend fun hasPasswordExpired(
        @Query(value = "username", encoded = true) username: String
    ): Response<Boolean>
}
