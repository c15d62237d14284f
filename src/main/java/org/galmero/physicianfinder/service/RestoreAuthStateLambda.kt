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
    // Only JSONException is handled here. Any other failure leaves the restored state unset.
    try {
        manager.setAuthState(net.openid.appauth.AuthState.jsonDeserialize(authState))
        val tokenId = manager.getAuthState().idToken
        // A null or empty value skips JWT parsing, so the ID token is left as it was.
        if (!tokenId.isNullOrEmpty()) {
            setIdToken(manager, JWT(tokenId))
        }
        // An expired token with no refresh value is only logged, and RESTORED is still published
        // below.
        if (isTokenExpiredOf(manager)) {
            val refreshToken: String? = manager.getAuthState().refreshToken
            if (refreshToken.isNullOrEmpty()) {
                DebugLog.log("[restoreAuthState] token expired, no refresh token provided")
            } else {
                refreshAccessToken(manager, refreshToken)
            }
        } else {
            authLibOf(manager).authStateFlow.value = AuthState.Failure
            sessionStoreOf(manager).updateUserSession(session.userUI)
            DebugLog.log("[restoreAuthState] success")
        }
        // Reached from both the expired and not-expired branches, whether or not a refresh ran.
        authLibOf(manager).setRestoredState(RestoredAuthStateCheck.RESTORED)
    } catch (e: JSONException) {
        DebugLog.log("[restoreAuthState] jsonException => ${e.message}")
        authLibOf(manager).setRestoredState(RestoredAuthStateCheck.NONE)
    }
    // Runs after both the success and JSONException paths.
    continuation.resume(Unit)
}
