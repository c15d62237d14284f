/*
 * Declares a suspending save of the user's email that returns an ApiResult with no payload.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult

interface UserEmailStore {
    suspend fun saveUserEmail(userEmail: String): ApiResult<Unit>
}
