/*
 * Implements UsernameAvailabilityChecker by sending the URL-encoded username to the injected
 * PasswordExpiryApi's hasPasswordExpired and turning the response into an ApiResult<Boolean> with
 * the injected DataModel. Koin resolves both dependencies lazily, on first use.
 */
package org.galmero.physicianfinder.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.PasswordExpiryApi
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.mapSuccess
import org.galmero.physicianfinder.data.model.runCall
import org.galmero.physicianfinder.util.SearchQueryBuilder

class EmploymentVerificationRepositoryImpl :
    UsernameAvailabilityChecker,
    KoinComponent {

    private val employmentApi: PasswordExpiryApi by inject()
    private val employmentDataSource: DataModel by inject()

    override suspend fun isUsernameAvailable(username: String): ApiResult<Boolean> =
        runCall(operation = "checkEmploymentVerification") {
            val response = employmentApi.hasPasswordExpired(
                SearchQueryBuilder.urlEncode(username),
            )
            // toApiResult converts the response using employmentDataSource, and mapSuccess then
            // wraps each success value in ApiResult.Success.
            response.toApiResult(employmentDataSource).mapSuccess { ApiResult.Success(it) }
        }
}
