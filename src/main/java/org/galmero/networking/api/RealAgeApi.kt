/*
 * Retrofit calls to an external account and RealAge service, each carrying an X-API-Key header.
 * Registration creates the account. The delete, result and recommendation calls then identify the
 * account by a reference type plus a username sent as accountReference. Recommendations also need
 * an assessment id in the path.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.sharecare.RealAgeRecommendation
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RealAgeApi {
    /**
     * Registration is the only call here that sends a request body and a caller-chosen
     * content-type. The delete, result and recommendation calls below send no body and carry the
     * account reference in query parameters.
     */
    @POST("account/register")
    suspend fun registerShareCareAccount(
        @Header("content-type") contentType: String,
        @Header("X-API-Key") apiKey: String,
        @Body request: ShareCareCreateUserRequest
    ): Response<ShareCareCreateUserResponse>

    // Delete ShareCare account using external account reference
    @DELETE("account")
    suspend fun deleteShareCareAccount(
        @Header("X-API-Key") apiKey: String,
        @Query("accountReferenceType") referenceType: String,
        @Query("accountReference") username: String
    ): Response<Unit>

    // Get RealAge result by external account reference
    @GET("realage/result")
    suspend fun getRealAgeResult(
        @Header("X-API-Key") apiKey: String,
        @Query("accountReferenceType") referenceType: String,
        @Query("accountReference") username: String
    ): Response<RealAgeResultResponse>

    // Get RealAge recommendations for an assessment
    @GET("realage/assessments/{assessmentId}/recommendations")
    suspend fun getRealAgeRecommendations(
        @Header("X-API-Key") apiKey: String,
        @retrofit2.http.Path("assessmentId") assessmentId: String,
        @Query("accountReferenceType") referenceType: String,
        @Query("accountReference") username: String
    ): Response<List<RealAgeRecommendation>>
}
