/*
 * Contract for a key-value source: a presence check and a fetch whose value comes wrapped in an
 * ApiResult.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.apidata.AdoKeyValueResponse

interface AdoKeyValueStore {
    suspend fun hasKey(key: String): Boolean
    suspend fun getKeyValue(key: String): ApiResult<AdoKeyValueResponse>
}
