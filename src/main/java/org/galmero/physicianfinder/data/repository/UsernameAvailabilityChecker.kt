/*
 * Declares a suspend check that reports username availability as an ApiResult of Boolean.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult

interface UsernameAvailabilityChecker {

    suspend fun isUsernameAvailable(username: String): ApiResult<Boolean>

}
