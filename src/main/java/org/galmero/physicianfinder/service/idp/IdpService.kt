package org.galmero.physicianfinder.service.idp

import com.auth0.android.jwt.JWT
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.model.ApiResult

/**
 * Abstraction over the identity provider: endpoint URLs, request headers, token storage and
 * turning a JWT's claims into a user.
 */
interface IdpService {

    suspend fun getAuthHeaders(): Map<String, String>

    suspend fun clearSession()

    suspend fun getClientCredentials(): Pair<String?, String?>

    suspend fun getStoredToken(): String

    suspend fun storeToken(token: String): ApiResult<Unit>

    fun getTokenUrl(): String?

    fun getLogoutUrl(): String?

    fun getAuthorizeUrl(): String?

    suspend fun parseUser(jwt: JWT): UserUI?

    /** Prepares the provider before a session check. */
    suspend fun initialize()

    /** Extra parameters that the authorization and token requests carry. */
    fun getAdditionalParameters(): Map<String, String>
}
