/*
 * Implements the identity-provider contract by building the token, logout and authorize endpoints
 * from the auth base URL of the currently selected environment config. Credential lookup and token
 * submission are passed on to the injected AuthRepository. getAuthHeaders takes the client secret
 * from the repository's credential pair and sends it next to a JSON content type. parseUser maps
 * the standard JWT claims onto a UserUI, turning any missing claim into an empty field.
 */
package org.galmero.physicianfinder.service.idp

import com.auth0.android.jwt.JWT
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.repository.AuthRepository

class IdpServiceImpl : IdpService, KoinComponent {

    private val repository: AuthRepository by inject()
    private val environment: EnvironmentProvider by inject()
    /**
     * A getter rather than a stored value, so each URL call reads selectedConfig again and follows
     * an environment switch; paths are appended with no separator, so the base must end in a slash
     * to yield ".../token".
     */
    private val baseUrl: String
        get() = environment.selectedConfig.getAuthConfig().getBaseUrl()

    override suspend fun getClientCredentials(): Pair<String?, String?> {
        return repository.getCredentials()
    }

    override suspend fun clearSession() {
    }

    override fun getTokenUrl(): String = "${baseUrl}token"
    override fun getLogoutUrl(): String = "${baseUrl}logout"

    override fun getAuthorizeUrl(): String = "${baseUrl}authorize"

    override suspend fun getStoredToken(): String {
        //in this case we don't store a thing
        return ""
    }

    /**
     * Only the second element of the credential pair is used; a null secret still produces the
     * client_secret header, with an empty value.
     */
    override suspend fun getAuthHeaders(): Map<String, String> {
        val clientCreds = getClientCredentials()
        val clientSecret = clientCreds.second
        return mapOf(
            "content-type" to "application/json",
            "client_secret" to (clientSecret ?: "")
        )
    }

    override suspend fun parseUser(jwt: JWT): UserUI {
        //take the jwt and turn into a User object
        return UserUI(
            id = jwt.getClaim("sub").asString().orEmpty(),
            username = jwt.getClaim("preferred_username").asString().orEmpty(),
            email = jwt.getClaim("email").asString().orEmpty(),
            firstName = jwt.getClaim("given_name").asString().orEmpty(),
            lastName = jwt.getClaim("family_name").asString().orEmpty()
        )
    }

    override suspend fun storeToken(token: String) = repository.submitToken(token)

    // The sign-in service needs no preparation and no parameters beyond the standard ones.
    override suspend fun initialize() {
    }

    override fun getAdditionalParameters(): Map<String, String> = emptyMap()

    companion object
}
