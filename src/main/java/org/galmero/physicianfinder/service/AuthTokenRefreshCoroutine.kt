/*
 * Completes a token refresh and then resumes the waiting caller. An access token in the response
 * updates the session from that token, while a missing response or token falls back to the ID
 * token and marks the auth state Failure.
 */
package org.galmero.physicianfinder.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.openid.appauth.TokenResponse
import org.galmero.authlibrary.data.AuthState

internal class AuthTokenRefreshCoroutine(
    private val tokenResponse: TokenResponse?,
    private val manager: AuthManager,
    private val continuation: Continuation<Unit>,
) {
    suspend operator fun invoke() {
        val accessToken = tokenResponse?.accessToken
        if (accessToken != null) {
            manager.updateSessionFromToken(accessToken)
        } else {
            manager.updateSessionFromIdToken()
            manager.authLib.authStateFlow.value = AuthState.Failure
        }
        // Wakes the caller that is waiting for the refresh to finish
        continuation.resume(Unit)
    }
}
