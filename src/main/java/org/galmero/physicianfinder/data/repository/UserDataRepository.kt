/*
 * Declares the suspending operations for a user's accomplishments and profile, each returning its
 * outcome as an ApiResult. Writes such as adding, clearing or deleting accomplishments and saving
 * the profile return ApiResult<Unit> with no payload, while reads and profile updates return
 * response models. Accomplishment options are fetched separately from the user's own
 * accomplishments.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.userdata.AccomplishmentsResponse
import org.galmero.physicianfinder.data.model.userdata.UserAccomplishmentItem
import org.galmero.physicianfinder.data.model.userdata.UserAccomplishmentsResponse
import org.galmero.physicianfinder.data.model.userdata.UserProfileRequest
import org.galmero.physicianfinder.data.model.userdata.UserProfileResponse

interface UserDataRepository {
    suspend fun addAccomplishment(accomplishment: UserAccomplishmentItem): ApiResult<Unit>
    suspend fun getAccomplishments(): ApiResult<UserAccomplishmentsResponse>
    suspend fun clearAccomplishments(): ApiResult<Unit>

    suspend fun updateUserProfile(request: UserProfileRequest): ApiResult<UserProfileResponse>

    suspend fun getAccomplishmentOptions(): ApiResult<org.galmero.physicianfinder.data.model.userdata.AccomplishmentsResponse>
    suspend fun getUserProfile(): ApiResult<UserProfileResponse>
    suspend fun deleteAccomplishment(accomplishmentId: String): ApiResult<Unit>
    suspend fun saveUserProfile(request: UserProfileRequest): ApiResult<Unit>
}
