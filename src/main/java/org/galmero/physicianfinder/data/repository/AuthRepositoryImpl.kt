/*
 * Sends a token to the logout endpoint as a URL-encoded form, together with the client id read
 * from AppConfig, and returns the outcome as an ApiResult. The injected dependencies are resolved
 * lazily through Koin the first time they are used.
 */
package org.galmero.physicianfinder.data.repository

import okhttp3.FormBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.EmptyMarkerApi
import org.galmero.networking.api.LogoutApi
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.service.AuthAccountService

class AuthRepositoryImpl : AuthRepository, KoinComponent {
    private val service: AuthAccountService by inject()
    private val apiService: LogoutApi by inject()
    private val apiClient: EmptyMarkerApi by inject()
    private val modelStore: DataModel by inject()
    private val userSource: AppConfig by inject()

    /**
     * Only the client id comes from AppConfig; the second element is always empty, and submitToken
     * discards it.
     */
    override suspend fun getCredentials(): Pair<String, String> {
        val cs = userSource.getClientId()
        return Pair(cs, "")
    }

    /**
     * The whole request runs inside ApiCallRunner.safeApiCall under the label logoutUser, and the
     * client id is read first because the form body needs it.
     */
    override suspend fun submitToken(token: String): ApiResult<Unit> = ApiCallRunner.safeApiCall("logoutUser") {
        val (clientId, _) = getCredentials()
        // FormBody encodes these fields as application/x-www-form-urlencoded, which matches the
        // content type passed to logout below.
        val body = FormBody.Builder()
            .add("token", prepareToken(token))
            .add("client_id", clientId)
            .build()
        // toUnitApiResult turns the raw logout response into an ApiResult using modelStore, and
        // the lambda rewraps a success value as ApiResult.Success.
        ApiCallRunner.flatMapSuccess(
            toUnitApiResult(apiService.logout("application/x-www-form-urlencoded", body), modelStore)
        ) { ApiResult.Success(it) }
    }

    companion object {
        private val USER_PROFILE_FIELDS = listOf(
            "id",
            "userPrincipalName",
            "givenName",
            "surname",
            "identities",
            "displayName",
            "preferredLanguage",
            "jobTitle",
            "mail",
            "mobilePhone",
            "officeLocation"
        )

        private val PATIENT_PROFILE_FIELDS = listOf(
            "DateofBirth",
            "Gender",
            "Zipcode",
            "Primaryphone",
            "MyChartID",
            "persistentId",
            "GalmeroEmail"
        )

        // The token is sent unchanged.
        private fun prepareToken(token: String): String = token
    }
}
