/*
 * Suspending contract for reading a credential string pair and submitting a token, with the result
 * wrapped in ApiResult.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult

interface AuthRepository {
    suspend fun getCredentials(): Pair<String, String>

    suspend fun submitToken(token: String): ApiResult<Unit>
}
