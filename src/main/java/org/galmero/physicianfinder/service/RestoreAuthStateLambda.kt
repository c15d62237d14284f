/*
 * Rebuilds the manager's AppAuth state from its JSON form and loads the ID token. If the token has
 * expired it attempts a refresh; otherwise it writes the stored user into the session store. It
 * then marks the restore as RESTORED or NONE before resuming the caller's continuation.
 */
package org.galmero.physicianfinder.service

import com.auth0.android.jwt.JWT
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONException
import org.galmero.authlibrary.RestoredAuthStateCheck
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.ui.domainmodels.UserSession
import org.galmero.physicianfinder.ui.util.DebugLog

/**
 * Restores the serialized auth state and publishes the restore check,
 * then resumes [continuation] (not on exceptions other than [JSONException]).
 */
internal suspend fun restoreAuthState(
    manager: AuthManager,
    authState: String,
    session: UserSession,
    continuation: Continuation<Unit>
) {
    try {
        manager.authState = net.openid.appauth.AuthState.jsonDeserialize(authState)
        val tokenId = manager.authState.idToken
        // A missing or empty ID token leaves the manager's previous idToken untouched.
        if (!tokenId.isNullOrEmpty()) {
            manager.idToken = JWT(tokenId)
        }
        if (manager.isTokenExpired()) {
            val refreshToken: String? = manager.authState.refreshToken
            // With no refresh token the expired state is only logged, yet RESTORED is still
            // published below.
            if (refreshToken.isNullOrEmpty()) {
                DebugLog.log("[restoreAuthState] token expired, no refresh token provided")
            } else {
                manager.tryToRefreshToken(refreshToken)
            }
        } else {
            manager.authLib.authStateFlow.value = AuthState.Failure
            manager.sessionStore.updateUserSession(session.userUI!!)
            DebugLog.log("[restoreAuthState] success")
        }
        manager.authLib.setRestoredState(RestoredAuthStateCheck.RESTORED)
    } catch (e: JSONException) {
        DebugLog.log("[restoreAuthState] jsonException => ${e.message}")
        manager.authLib.setRestoredState(RestoredAuthStateCheck.NONE)
    }
    continuation.resume(Unit)
}
