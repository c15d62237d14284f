/*
 * Retrofit calls for a signed-in user's profile and accomplishments, each taking a caller-supplied
 * Authorization header. Profiles live under UserProfiles. Accomplishments are read both from a
 * general Accomplishments list and from the user's own UserAccomplishments, which can be added to
 * or trimmed by id.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.userdata.AccomplishmentItem
import org.galmero.physicianfinder.data.model.userdata.UserAccomplishmentItem
import org.galmero.physicianfinder.data.model.userdata.UserProfileRequest
import org.galmero.physicianfinder.data.model.userdata.UserProfileResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UserProfileApi {
    /**
     * This method and saveUserProfile below post the same request type to the same path. This one
     * parses the returned profile, while saveUserProfile discards the body.
     */
    @POST("UserProfiles")
    suspend fun createUserProfile(
        @Header("Authorization") authorization: String,
        @Header("content-type") contentType: String,
        @Body request: org.galmero.physicianfinder.data.model.userdata.UserProfileRequest
    ): Response<UserProfileResponse>

    /**
     * No id is sent, so the profile removed is identified only through the Authorization header.
     */
    @DELETE("UserProfiles")
    suspend fun deleteUserProfile(
        @Header("Authorization") authorization: String
    ): Response<Unit>

    @GET("UserProfiles/profile")
    suspend fun getUserProfile(
        @Header("Authorization") authorization: String
    ): Response<org.galmero.physicianfinder.data.model.userdata.UserProfileResponse>

    @GET("UserAccomplishments")
    suspend fun getUserAccomplishments(
        @Header("Authorization") authorization: String
    ): Response<List<UserAccomplishmentItem>>

    /**
     * Retrofit inserts the id into the path and URL-encodes it, since encoded is not set.
     */
    @DELETE("UserAccomplishments/{id}")
    suspend fun deleteUserAccomplishment(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<Unit>

    @GET("Accomplishments")
    suspend fun getAccomplishments(
        @Header("Authorization") authorization: String
    ): Response<List<AccomplishmentItem>>

    @POST("UserAccomplishments")
    suspend fun createUserAccomplishment(
        @Header("Authorization") authorization: String,
        @Header("content-type") contentType: String,
        @Body request: UserAccomplishmentItem
    ): Response<Unit>

    @POST("UserProfiles")
    suspend fun saveUserProfile(
        @Header("Authorization") authorization: String,
        @Header("content-type") contentType: String,
        @Body request: UserProfileRequest
    ): Response<Unit>
}
