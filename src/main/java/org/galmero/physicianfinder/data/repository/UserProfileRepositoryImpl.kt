/*
 * Implements UserDataRepository by turning each profile and accomplishment operation into an
 * authenticated call on UserProfileApi. Every method follows the same path: it reads the current
 * access token from AuthAccountService, formats it as a Bearer header, sends the request, converts
 * the response to an ApiResult with the shared DataModel, and rewraps the success value. Each call
 * runs inside executeApiCall under its own string label. No state is kept between calls, and the
 * three collaborators are resolved from Koin when first used.
 */
package org.galmero.physicianfinder.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.UserProfileApi
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.executeApiCall
import org.galmero.physicianfinder.data.model.mapSuccess
import org.galmero.physicianfinder.data.model.userdata.AccomplishmentsResponse
import org.galmero.physicianfinder.data.model.userdata.UserAccomplishmentItem
import org.galmero.physicianfinder.data.model.userdata.UserAccomplishmentsResponse
import org.galmero.physicianfinder.data.model.userdata.UserProfileRequest
import org.galmero.physicianfinder.data.model.userdata.UserProfileResponse
import org.galmero.physicianfinder.service.AuthAccountService

/**
 * KoinComponent lets the fields below resolve their dependencies through inject(), so the class is
 * built with no constructor arguments.
 */
class UserProfileRepositoryImpl : UserDataRepository, KoinComponent {
    /**
     * The token is read from here on every call rather than being stored in this class.
     */
    private val authService: AuthAccountService by inject()
    private val apiService: UserProfileApi by inject()
    /**
     * Passed to every toApiResult and toUnitApiResult conversion below.
     */
    private val errorHandler: DataModel by inject()


    /**
     * Builds the Authorization header value, so a token "abc" becomes "Bearer abc".
     */
    private fun bearerToken(rawToken: String) = "Bearer $rawToken"

    /**
     * Sends the profile as a JSON body and keeps only success or failure, giving a Unit result.
     */
    override suspend fun saveUserProfile(newProfile: UserProfileRequest): ApiResult<Unit> {
        return executeApiCall("updateUserProfile") {
            // If getAuthStateAccessToken returns null, no request is sent and the
            // Failure.ErrorDetails after ?: is returned instead.
            authService.getAuthStateAccessToken()?.let { token ->
                apiService.saveUserProfile(
                    bearerToken(token),
                    "application/json",
                    newProfile
                ).toUnitApiResult(errorHandler).mapSuccess { ApiResult.Success(it) }
            }
                ?: ApiResult.Failure.ErrorDetails("Unable to update user profile")
        }
    }

    override suspend fun getAccomplishments(): ApiResult<UserAccomplishmentsResponse> {
        return executeApiCall("fetchAllUserAccomplishments") {
            authService.getAuthStateAccessToken()?.let { token ->
                apiService.getUserAccomplishments(
                    bearerToken(token)
                ).toApiResult(errorHandler).mapSuccess {
                    // The converted payload is wrapped in UserAccomplishmentsResponse before it is
                    // returned as the success value.
                    ApiResult.Success(UserAccomplishmentsResponse(it))
                }
            }
                ?: ApiResult.Failure.ErrorDetails("Unable to fetch accomplishments for user profile")
        }
    }

    /**
     * Sends the deleteUserProfile request with only the Bearer header and no body, so a successful
     * result carries Unit.
     */
    override suspend fun clearAccomplishments(): ApiResult<Unit> {
        return executeApiCall("deleteUserProfile") {
            authService.getAuthStateAccessToken()?.let { token ->
                apiService.deleteUserProfile(bearerToken(token))
                    .toUnitApiResult(errorHandler).mapSuccess { ApiResult.Success(it) }

            }
                ?: ApiResult.Failure.ErrorDetails("Unable to delete user profile")
        }
    }

    /**
     * Posts the profile through the createUserProfile endpoint and returns the parsed
     * UserProfileResponse, while saveUserProfile discards the response body.
     */
    override suspend fun updateUserProfile(newProfile: UserProfileRequest): ApiResult<UserProfileResponse> {
        return executeApiCall("createUserProfile") {
            authService.getAuthStateAccessToken()?.let { token ->
                apiService.createUserProfile(
                    bearerToken(token),
                    "application/json",
                    newProfile
                ).toApiResult(errorHandler).mapSuccess { ApiResult.Success(it) }
            } ?: ApiResult.Failure.ErrorDetails("Unable to create user profile")

        }
    }

    /**
     * Fetches the accomplishments list from getAccomplishments rather than the user's own list,
     * then wraps it in AccomplishmentsResponse.
     */
    override suspend fun getAccomplishmentOptions(): ApiResult<AccomplishmentsResponse> {
        return executeApiCall("fetchAllAccomplishments") {
            authService.getAuthStateAccessToken()?.let { token ->
                apiService.getAccomplishments(bearerToken(token))
                    .toApiResult(errorHandler).mapSuccess {
                        ApiResult.Success(AccomplishmentsResponse(it))
                    }
            }
                ?: ApiResult.Failure.ErrorDetails("Unable to fetch accomplishments")
        }
    }

    override suspend fun getUserProfile(): ApiResult<UserProfileResponse> {
        return executeApiCall("fetchUserProfile") {
            // Here the token is the implicit it, and inside mapSuccess a new it refers to the
            // converted payload instead.
            authService.getAuthStateAccessToken()?.let {
                apiService.getUserProfile(bearerToken(it)).toApiResult(errorHandler)
                    .mapSuccess { ApiResult.Success(it) }
            } ?: ApiResult.Failure.ErrorDetails("Unable to fetch user profile")
        }
    }

    /**
     * Sends a single UserAccomplishmentItem as a JSON body, and success yields Unit.
     */
    override suspend fun addAccomplishment(accomplishment: UserAccomplishmentItem): ApiResult<Unit> {
        return executeApiCall("addUserAccomplishment") {
            authService.getAuthStateAccessToken()?.let { token ->
                apiService.createUserAccomplishment(
                    bearerToken(token),
                    "application/json",
                    accomplishment
                ).toUnitApiResult(errorHandler).mapSuccess { ApiResult.Success(it) }
            }
                ?: ApiResult.Failure.ErrorDetails("Unable to add accomplishment for user profile")

        }
    }

    /**
     * accomplishmentId is passed to the API unchanged, with no check in this method.
     */
    override suspend fun deleteAccomplishment(accomplishmentId: String): ApiResult<Unit> {
        return executeApiCall("removeUserAccomplishment") {
            authService.getAuthStateAccessToken()?.let { token ->
                apiService.deleteUserAccomplishment(
                    bearerToken(token),
                    accomplishmentId
                ).toUnitApiResult(errorHandler).mapSuccess { ApiResult.Success(it) }
            }
                ?: ApiResult.Failure.ErrorDetails("Unable to remove accomplishment from user profile")
        }
    }

    companion object
}
