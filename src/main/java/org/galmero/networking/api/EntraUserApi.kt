/*
 * Retrofit suspend calls for user accounts under entra/user: create, existence check, fetch,
 * update, password change and delete. Create and the existence check carry no Authorization
 * header, so they identify the user only by body or query. Every other call takes a
 * caller-supplied Authorization header.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.idp.CreateUserRequest
import org.galmero.physicianfinder.data.model.idp.Password
import org.galmero.physicianfinder.data.model.idp.UpdateUserRequest
import org.galmero.physicianfinder.data.model.idp.UserExistsResponse
import org.galmero.physicianfinder.data.model.idp.UserResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface EntraUserApi {
    @POST("entra/user")
    suspend fun createEntraUser(
        @Header("content-type") contentType: String,
        @Body request: CreateUserRequest
    ): Response<UserResponse>

    /**
     * With encoded = true, Retrofit sends the userName value as given, so the caller must apply
     * any encoding the server needs.
     */
    @GET("entra/user/exists")
    suspend fun checkUserExists(
        @Query(value = "userName", encoded = true) username: String
    ): Response<UserExistsResponse>

    @GET("entra/user")
    suspend fun getEntraUser(
        @Header("Authorization") authorization: String,
        @Query("expand") expand: String
    ): Response<UserResponse>

    /**
     * No user is named in the path or query, so only the Authorization header can tell the server
     * which account to delete.
     */
    @DELETE("entra/user")
    suspend fun deleteEntraUser(
        @Header("Authorization") authorization: String
    ): Response<Unit>

    @PATCH("entra/user")
    suspend fun updateEntraUser(
        @Header("Authorization") authorization: String,
        @Body request: UpdateUserRequest
    ): Response<Unit>

    @PATCH("entra/user/password")
    suspend fun updateEntraPassword(
        @Header("Authorization") authorization: String,
        @Header("content-type") contentType: String,
        @Body request: Password
    ): Response<Unit>
}
