package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.ui.domainmodels.UserSession
import org.galmero.physicianfinder.ui.domainmodels.migration.UserSessionObfuscated
import org.galmero.physicianfinder.ui.domainmodels.migration.toUserSession

class UserSessionRepositoryImpl : UserSessionRepository, KoinComponent {

    private val sessionStorage: PreferenceStore by inject()
    private val authService: AuthAccountService by inject()

    private val userState = MutableStateFlow<UserUI?>(null)

    override fun getAccessToken(): String {
        return authService.getAccessToken()
    }

    override fun getUserFlow(): StateFlow<UserUI?> {
        return userState
    }

    override suspend fun loadSession(): UserSession? {
        // If getValue yields null, resolveSession returns null and the user flow is set to null.
        val appSettings = sessionStorage.getValue("USER_SESSION", UserSession::class)
        val loadedSession = resolveSession(appSettings)
        userState.value = loadedSession?.userUI
        return loadedSession
    }

    override suspend fun updateUserSession(
        updatedUser: UserUI,
        authStateAsJson: String,
    ) {
        val appSettings = UserSession(updatedUser, authStateAsJson)
        val appSettingsUpdated = sessionStorage.setValue("USER_SESSION", appSettings)
        // On a failed write the flow keeps its previous user, so it does not show a user the store
        // rejected.
        if (appSettingsUpdated) {
            userState.value = updatedUser
        }
    }

    override suspend fun saveFullStoryId(fullStoryId: String?) {
        // Stored under its own key, so clear() leaves it in place.
        sessionStorage.setValue("FULLSTORY_ID", fullStoryId)
    }

    /** Removes the stored session; the user flow then holds no user. */
    override suspend fun clear() {
        sessionStorage.setValue("USER_SESSION", null)
        userState.value = null
    }

    // An empty stored session falls back to the legacy obfuscated format; a complete legacy session is saved again in the current format.
    private suspend fun resolveSession(userSession: UserSession?): UserSession? {
        userSession ?: return null

        if (hasUsableSession(userSession)) {
            return userSession
        }

        val legacySession = loadLegacySession()
        // Only a legacy session with both a user and an auth state is written back. A partial one
        // is still returned but stays in the old format.
        if (legacySession?.userUI != null && legacySession.appAuthState != null) {
            sessionStorage.setValue("USER_SESSION", legacySession)
        }
        return legacySession
    }

    private fun hasUsableSession(userSession: UserSession): Boolean {
        // Either field is enough, so only a session with both fields null triggers the legacy
        // read.
        return userSession.userUI != null || userSession.appAuthState != null
    }

    private suspend fun loadLegacySession(): UserSession? {
        val legacySession = sessionStorage.getValue("USER_SESSION", UserSessionObfuscated::class)
            ?.toUserSession()
        return legacySession
    }
}
