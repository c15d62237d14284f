/*
 * Defines how the signed-in user's session is read, observed, stored and cleared. When a call to
 * updateUserSession leaves out the auth-state argument, it defaults to getAccessToken(), evaluated
 * at that call.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.ui.domainmodels.UserSession

interface UserSessionRepository {
    fun getAccessToken(): String

    fun getUserFlow(): StateFlow<UserUI?>

    suspend fun loadSession(): UserSession?

    suspend fun updateUserSession(
        updatedUser: UserUI,
        authStateAsJson: String = getAccessToken(),
    )

    suspend fun saveFullStoryId(fullStoryId: String?)

    suspend fun clear()
}
