/*
 * Calls the RealAge API to delete and register accounts and to fetch RealAge results and
 * recommendations, with an API key chosen from the selected environment. Each public method runs
 * its request inside ApiCallRunner.execute, labelled with the method name, and converts the raw
 * response into an ApiResult using the injected DataModel. Recommendation requests also need an
 * assessment ID, which is read from the key-value store on first use, falls back to the
 * environment default, and is then cached in memory.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.RealAgeApi
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.map
import org.galmero.physicianfinder.data.model.sharecare.RealAgeRecommendationsResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserResponse

class ShareCareRepositoryImpl : ShareCareService, KoinComponent {
    /**
     * Koin's inject delegates resolve lazily, so environment is first resolved when apiKey is
     * initialized during construction.
     */
    private val apiService: RealAgeApi by inject()
    private val environment: EnvironmentProvider by inject()
    private val keyValueRepository: AdoKeyValueStore by inject()
    private val model: DataModel by inject()
    private val assessmentIdFlow = MutableStateFlow<String?>(null)

    /**
     * Evaluated once per instance: only EnvironmentType.PRODUCTION gets the production key, any
     * other type gets the non-production one, and a later environment change does not alter it.
     */
    private val apiKey = if (environment.selectedConfig.environmentType == EnvironmentType.PRODUCTION) {
        "SHARECARE_PRODUCTION_API_KEY_PLACEHOLDER"
    } else {
        "SHARECARE_NON_PRODUCTION_API_KEY_PLACEHOLDER"
    }

    companion object {
        private const val PARTNER_ACCOUNT_ID = "partnerAccountId"
        private const val CONTENT_TYPE_JSON = "application/json"
        private const val KEYVALUE_SHARECARE_ASSESSMENT_ID = "AndroidShareCareAssessmentID"
    }

    /**
     * Converts the response with toUnitApiResult, so success carries Unit rather than a parsed
     * body.
     */
    override suspend fun deleteUser(partnerAccountId: String): ApiResult<Unit> = ApiCallRunner.execute("deleteUser") {
        val response = apiService.deleteShareCareAccount(apiKey, PARTNER_ACCOUNT_ID, partnerAccountId)
        toUnitApiResult(response, model)
            .map { ApiResult.Success(it) }
    }

    override suspend fun createUser(request: ShareCareCreateUserRequest): ApiResult<ShareCareCreateUserResponse> =
        ApiCallRunner.execute("createUser") {
            val response = apiService.registerShareCareAccount(CONTENT_TYPE_JSON, apiKey, request)
            response.toApiResult(model)
                .map { ApiResult.Success(it) }
        }

    override suspend fun getRealAgeResult(partnerAccountId: String): ApiResult<RealAgeResultResponse> =
        ApiCallRunner.execute("getRealAgeResult") {
            val response =
                apiService.getRealAgeResult(apiKey, PARTNER_ACCOUNT_ID, partnerAccountId)
            response.toApiResult(model)
                .map { ApiResult.Success(it) }
        }

    override suspend fun getRealAgeRecommendations(partnerAccountId: String): ApiResult<RealAgeRecommendationsResponse> =
        ApiCallRunner.execute("getRealAgeRecommendations") {
            val response =
                apiService.getRealAgeRecommendations(apiKey, fetchAssessmentId(), PARTNER_ACCOUNT_ID, partnerAccountId)
            response.toApiResult(model)
                .map { ApiResult.Success(RealAgeRecommendationsResponse(it)) }
        }

    private suspend fun fetchKeyValue(key: String): String? {
        val keyValue = keyValueRepository.getKeyValue(key)
        // Returns null when the lookup is not a Success, the stored value is null, or it is an
        // empty string; for example, a stored "" yields null and the caller falls back to the
        // default.
        return (keyValue as? ApiResult.Success)?.value?.value?.takeIf { it.isNotEmpty() }
    }

    private suspend fun fetchAssessmentId(): String {
        // Return cached assessment ID if already fetched
        assessmentIdFlow.value?.takeIf { it.isNotBlank() }?.let { return it }

        // Fetch or fall back to default
        val assessmentId = fetchKeyValue(KEYVALUE_SHARECARE_ASSESSMENT_ID)
            ?: environment.selectedConfig.shareCareConfig.defaultAssessmentId

        // The fallback default is cached as well, so a store value added later is never read by
        // this instance; a blank cached value is ignored, and the next call looks the ID up again.
        assessmentIdFlow.value = assessmentId
        return assessmentId
    }
}
