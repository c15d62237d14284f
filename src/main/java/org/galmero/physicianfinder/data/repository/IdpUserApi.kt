/*
 * Declares suspend user operations for an identity provider, each wrapping its outcome in
 * ApiResult. Creating a user takes request data, checking existence takes a username, and reading,
 * updating, deleting and changing a password are addressed by a token.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.idp.CreateUserRequest
import org.galmero.physicianfinder.data.model.idp.Password
import org.galmero.physicianfinder.data.model.idp.UpdateUserRequest
import org.galmero.physicianfinder.data.model.idp.UserExistsResponse
import org.galmero.physicianfinder.data.model.idp.UserResponse

/**
 * Interface for Identity Provider user operations.
 */
interface IdpUserApi {

    suspend fun createUser(request: CreateUserRequest): ApiResult<UserResponse>

    suspend fun getUser(token: String): ApiResult<UserResponse>

    /**
     * Update, delete and password change return ApiResult<Unit>, so they carry no payload.
     */
    suspend fun updateUser(token: String, request: UpdateUserRequest): ApiResult<Unit>

    suspend fun deleteUser(token: String): ApiResult<Unit>

    suspend fun changePassword(token: String, request: Password): ApiResult<Unit>

    suspend fun checkUserExists(username: String): ApiResult<UserExistsResponse>
}
