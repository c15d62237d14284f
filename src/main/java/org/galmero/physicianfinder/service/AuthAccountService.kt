package org.galmero.physicianfinder.service

import android.content.Intent
import kotlinx.coroutines.flow.SharedFlow
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountType
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.ui.dialog.DialogEvent

/**
 * Entry points for sign-in, token access, connected-account linking and logout.
 */
interface AuthAccountService {

    suspend fun checkAuthStatus()

    /**
     * Creates the intent that launches the authentication flow.
     */
    suspend fun createAuthIntent(): Intent?

    suspend fun handleSignInIntent(intent: Intent)

    suspend fun handleAuthRedirect(intent: Intent)

    /**
     * Retrieves the access token of the auth state.
     */
    suspend fun getAuthStateAccessToken(manuallyRefresh: Boolean = false): String?

    /**
     * Not a suspend function, so it returns without waiting for a token refresh.
     */
    fun getAccessToken(): String

    /**
     * Links an external connected account (e.g., MyChart).
     */
    suspend fun linkConnectedAccount(
        myChartUsername: String,
        onSuccessCallback: suspend () -> Unit,
        onFailedCallback: suspend () -> Unit
    )

    /**
     * Unlinks the user's external connected account (e.g., MyChart).
     */
    suspend fun unlinkConnectedAccount(
        updatedUser: UserUI,
        onSuccessCallback: () -> Unit = {},
        onFailedCallback: () -> Unit = {}
    )

    /**
     * The callback is optional. Because it is a suspend function, it may call other suspending
     * functions.
     */
    suspend fun logoutUserAccount(callback: (suspend () -> Unit)? = null)

    suspend fun clearAuthState()

    /**
     * Observable auth-related UI state.
     */
    fun observeConnectedAccounts(): SharedFlow<ConnectedAccountType>
    fun observeLoading(): SharedFlow<Boolean>
    fun observeDialogs(): SharedFlow<DialogEvent>
}
