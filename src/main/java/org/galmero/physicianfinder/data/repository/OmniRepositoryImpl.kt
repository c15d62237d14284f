/*
 * Koin supplies the enqueue API, the API settings that hold the subscription key, and the data
 * model. saveUserEmail runs the enqueue call inside ApiCallRunner.execute, and toUnitApiResult
 * turns the response into an ApiResult<Unit>.
 */
package org.galmero.physicianfinder.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.OmniEnqueueApi
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.omni.OmniUserRATRequest

/**
 * Puts the RealAge test user's email on the Omni queue, with the queue's subscription key.
 */
class OmniRepositoryImpl : UserEmailStore, KoinComponent {
    /**
     * Koin's inject resolves these lazily, on first use inside saveUserEmail.
     */
    private val omniApi: OmniEnqueueApi by inject()
    private val apiConfig: ApiConfig by inject()
    private val dataModel: DataModel by inject()

    override suspend fun saveUserEmail(userEmail: String): ApiResult<Unit> =
        ApiCallRunner.execute("saveUserEmail") {
            // The subscription key is read from apiConfig on every call. The email goes out
            // wrapped in an OmniUserRATRequest with a JSON content type.
            toUnitApiResult(
                omniApi.enqueueOmniUserRat("application/json", apiConfig.omniConfig.subscriptionKey, OmniUserRATRequest(userEmail)),
                dataModel
            )
        }
}
