/*
 * Declares suspend operations to create a user, read that user's RealAge result and
 * recommendations, and delete the user. Every operation except creation is keyed by username, and
 * each wraps its outcome in ApiResult.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.RealAgeRecommendationsResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserResponse

interface ShareCareService {

    suspend fun createUser(
        request: ShareCareCreateUserRequest
    ): ApiResult<ShareCareCreateUserResponse>

    suspend fun getRealAgeResult(
        username: String
    ): ApiResult<RealAgeResultResponse>

    suspend fun getRealAgeRecommendations(
        username: String
    ): ApiResult<RealAgeRecommendationsResponse>

    /**
     * Deletion returns no payload, so its result is an ApiResult of Unit.
     */
    suspend fun deleteUser(
        username: String
    ): ApiResult<Unit>
}
