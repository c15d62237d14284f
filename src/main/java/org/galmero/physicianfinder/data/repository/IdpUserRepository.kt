/*
 * Wraps a remote user-account API behind IdpUserApi and returns every outcome as an ApiResult.
 * Each method follows one path. It runs inside execute under a text label, calls one endpoint of
 * the injected EntraUserApi, and converts the raw response with toApiResult or toUnitApiResult,
 * passing the injected DataModel. It then maps the converted value into ApiResult.Success. Methods
 * that act on an existing account send the caller's access token as an Authorization header built
 * by toBearerHeader, while the existence check and creation send no token. Both dependencies come
 * from Koin, so matching definitions must be registered before any method runs.
 */
package org.galmero.physicianfinder.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.EntraUserApi
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.execute
import org.galmero.physicianfinder.data.model.idp.CreateUserRequest
import org.galmero.physicianfinder.data.model.idp.Password
import org.galmero.physicianfinder.data.model.idp.UpdateUserRequest
import org.galmero.physicianfinder.data.model.idp.UserExistsResponse
import org.galmero.physicianfinder.data.model.idp.UserResponse
import org.galmero.physicianfinder.data.model.map
import org.galmero.physicianfinder.util.SearchQueryBuilder

class IdpUserRepository :
    IdpUserApi,
    KoinComponent {
    /**
     * Koin resolves this lazily on first access, not when the repository is constructed.
     */
    private val apiService: EntraUserApi by inject()
    private val userSession: DataModel by inject()

    override suspend fun checkUserExists(email: String): ApiResult<UserExistsResponse> {
        return execute("checkIfUserExists") {
            val response =
                apiService.checkUserExists(username = SearchQueryBuilder.urlEncode(email))

            // The DataModel is handed to the conversion along with the response, and the converted
            // value is rewrapped as ApiResult.Success.
            response.toApiResult(this.userSession).map { ApiResult.Success(it) }
        }
    }

    override suspend fun createUser(request: CreateUserRequest): ApiResult<UserResponse> {
        return execute("createUser") {
            // Only creation and password change pass an explicit JSON content type.
            val response =
                apiService.createEntraUser(
                    contentType = "application/json",
                    request = request,
                )
            response.toApiResult(userSession).map { ApiResult.Success(it) }
        }
    }

    override suspend fun deleteUser(accessToken: String): ApiResult<Unit> {
        return execute("deleteUser") {
            // No user id is sent here, so the only identification in the request is the bearer
            // token header.
            val response =
                apiService.deleteEntraUser(
                    authorization = accessToken.toBearerHeader(),
                )
            // Uses toUnitApiResult because the caller gets ApiResult<Unit> rather than a decoded
            // user model.
            response
                .toUnitApiResult(userSession)
                .map { ApiResult.Success(it) }
        }
    }

    override suspend fun updateUser(
        accessToken: String,
        request: UpdateUserRequest,
    ): ApiResult<Unit> {
        return execute("updateUser") {
            val response =
                apiService.updateEntraUser(
                    authorization = accessToken.toBearerHeader(),
                    request = request,
                )
            response
                .toUnitApiResult(userSession)
                .map { ApiResult.Success(it) }
        }
    }

    override suspend fun getUser(accessToken: String): ApiResult<UserResponse> {
        return execute("getUser") {
            // Every call sends the "population" expand value, and callers cannot request a
            // different one.
            val response =
                apiService.getEntraUser(
                    authorization = accessToken.toBearerHeader(),
                    expand = "population",
                )
            response
                .toApiResult(userSession)
                .map { ApiResult.Success(it) }
        }
    }

    override suspend fun changePassword(
        accessToken: String,
        password: Password,
    ): ApiResult<Unit> {
        return execute("updatedPassword") {
            val response =
                apiService.updateEntraPassword(
                    authorization = accessToken.toBearerHeader(),
                    contentType = "application/json",
                    request = password,
                )
            response.toUnitApiResult(userSession)
                .map { ApiResult.Success(it) }
        }
    }

    /**
     * Prefixes the token with the Bearer scheme, so "abc" becomes "Bearer abc". The token is
     * otherwise used exactly as given.
     */
    private fun String.toBearerHeader(): String {
        return "Bearer $this"
    }

    companion object
}
