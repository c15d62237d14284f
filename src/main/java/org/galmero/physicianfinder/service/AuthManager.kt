/*
 * Runs OpenID Connect sign-in, token refresh and sign-out through AppAuth. It keeps an AppAuth
 * AuthState and the parsed id token in memory, and mirrors them into the user session store and
 * the auth library's state flow. createAuthIntent opens a browser tab, and the redirect returns
 * through handleSignInIntent or handleAuthRedirect, which exchange the code via
 * performTokenRequest. processTokenResponse or processRefreshResults then update authState and
 * idToken, write the session and run the employment check. Callers learn about progress, dialogs
 * and connected accounts only through three shared flows, and refreshes are serialised by
 * refreshMutex.
 */
package org.galmero.physicianfinder.service

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import java.net.HttpURLConnection
import java.net.URL
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.VersionedBrowserMatcher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.data.AuthState as LibAuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountType
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.toErrorMessage
import org.galmero.physicianfinder.data.repository.UsernameAvailabilityChecker
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.ProviderRepository
import org.galmero.physicianfinder.ui.domainmodels.toUserUI
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.configureTabs
import org.galmero.physicianfinder.ui.util.isNumeric
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.service.idp.IdpService
import org.galmero.physicianfinder.util.ResourceResolver
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Every collaborator comes from Koin through inject(), which is lazy, so nothing is resolved until
 * a member first reads it.
 */
class AuthManager : AuthAccountService, KoinComponent {

    private val application: Application by inject()

    private val idpService: IdpService by inject()

    private val apiConfig: ProviderRepository by inject()

    internal val sessionStore: UserSessionRepository by inject()

    internal val dispatchers: AppCoroutineScope by inject()

    internal val authLib: AuthStateRepository by inject()

    private val tokenRepository: IdpUserApi by inject()
    private val employmentRepository: UsernameAvailabilityChecker by inject()
    private val customTabsConfig: ChromeTabHost by inject()
    private val environment: EnvironmentProvider by inject()

    /**
     * These flows have no replay and no buffer, so emit suspends until every current collector has
     * the value, and a value emitted while nobody collects is lost.
     */
    private val dialogFlow = MutableSharedFlow<DialogEvent>()
    private val busyFlow = MutableSharedFlow<Boolean>()
    private val connectedAccountFlow = MutableSharedFlow<ConnectedAccountType>()

    /**
     * The only holder of the tokens. clearManagerState and handleSignInIntent replace it, token
     * responses update it in place, and getAccessToken serialises it as the string that
     * updateAuthSession stores.
     */
    var authState: AuthState = AuthState()
    /**
     * Set only when a response carries an id token, so a response without one leaves the previous
     * token in place for processTokenResponse's email check.
     */
    internal var idToken: JWT? = null
    /**
     * Serialises tryToRefreshToken. A second caller waiting on the lock re-checks expiry after the
     * first refresh has finished, finds the token fresh and does not spend the refresh token
     * again.
     */
    private val refreshMutex = Mutex()
    private val logoutUrl by lazy { "${environment.selectedConfig.authUrl}/logout-idp" }
    /**
     * Built once on first use from the URLs idpService reports at that moment; the null third
     * argument leaves the registration endpoint unset.
     */
    private val authServiceConfig by lazy {
        AuthorizationServiceConfiguration(
            Uri.parse(idpService.getAuthorizeUrl()),
            Uri.parse(idpService.getTokenUrl()),
            null,
            Uri.parse(idpService.getLogoutUrl()),
        )
    }
    /**
     * The allow-list limits which installed browsers or custom-tab providers AppAuth may open for
     * the authorization request.
     */
    private val authService by lazy {
        val appAuthConfiguration = AppAuthConfiguration.Builder()
            .setBrowserMatcher(
                BrowserAllowList(
                    VersionedBrowserMatcher.CHROME_CUSTOM_TAB,
                    VersionedBrowserMatcher.SAMSUNG_BROWSER,
                    VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB,
                    VersionedBrowserMatcher.CHROME_BROWSER,
                    VersionedBrowserMatcher.FIREFOX_BROWSER,
                    VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB,
                )
            )
            // The stand-in sign-in service on this machine speaks plain http, which AppAuth's
            // default connection builder and id token issuer check refuse.
            .setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }
            .setSkipIssuerHttpsCheck(true)
            .build()
        AuthorizationService(application, appAuthConfiguration)
    }
    private val scope by lazy { "api://%s/user.read".replace("%s", apiConfig.clientId) }

    /**
     * Returns the whole AuthState as JSON rather than a bare access token; getAuthStateAccessToken
     * is the source of the bare token.
     */
    override fun getAccessToken(): String {
        return authState.jsonSerializeString()
    }

    /**
     * clearManagerState must come first. updateAuthSession reads isTokenExpired, and the fresh
     * AuthState has no expiry time, so it counts as expired.
     */
    override suspend fun clearAuthState() {
        DebugLog.log("[clearAuthState]")
        clearManagerState()
        updateAuthSession(null, null)
    }

    /**
     * Local state ends up cleared whether the server call succeeds or fails; a failure is only
     * logged. getAuthStateAccessToken may refresh an expired token before it is sent.
     */
    override suspend fun logoutUserAccount(callback: (suspend () -> Unit)?) {
        setBusy(true)
        val accessToken = getAuthStateAccessToken()
        if (accessToken == null) {
            clearAuthState()
        } else {
            val result = idpService.storeToken(accessToken)
            if (result is ApiResult.Success) {
                clearAuthState()
            } else if (result is ApiResult.Failure) {
                DebugLog.log("[logoutUserAccount] api failed, error: ${result.toErrorMessage()}")
                clearAuthState()
            }
        }
        setBusy(false)
        callback?.invoke()
    }

    override fun observeConnectedAccounts(): SharedFlow<ConnectedAccountType> = connectedAccountFlow

    override suspend fun linkConnectedAccount(
        myChartUsername: String,
        onSuccessCallback: suspend () -> Unit,
        onFailedCallback: suspend () -> Unit
    ) {
        // With no user in the session flow, this returns without calling either callback.
        val user = sessionStore.getUserFlow().value ?: return
        linkAccountFailed(
            user.copy(username = myChartUsername),
            onSuccessCallback = {
                connectedAccountFlow.emit(ConnectedAccountType.MyChart)
                onSuccessCallback()
            },
            onFailedCallback = {
                promptMyChartLink()
                onFailedCallback()
            }
        )
    }

    /**
     * The refresh runs in the app-wide scope and is joined, so the caller gets the token as it
     * stands after any refresh. tryToRefreshToken checks expiry again itself, so manuallyRefresh
     * only bypasses the check here. Without a refresh token the current value, possibly null or
     * expired, is returned.
     */
    override suspend fun getAuthStateAccessToken(manuallyRefresh: Boolean): String? {
        dispatchers.launch {
            if (manuallyRefresh || isTokenExpired()) {
                authState.refreshToken?.let { refreshToken ->
                    tryToRefreshToken(refreshToken)
                }
            }
        }.join()
        return authState.accessToken
    }

    override suspend fun unlinkConnectedAccount(
        updatedUser: UserUI,
        onSuccessCallback: () -> Unit,
        onFailedCallback: () -> Unit
    ) {
        ApiResult.Failure.Error("unable to link connected account for user account")
        onFailedCallback.invoke()
    }

    /**
     * Unlike handleSignInIntent, this path passes the result to handleTokenResponse, which never
     * stores the tokens in authState or idToken.
     */
    override suspend fun handleAuthRedirect(intent: Intent) {
        setBusy(true)
        val response = AuthorizationResponse.fromIntent(intent)
        if (response == null) {
            promptActiveDirectoryLink()
            setBusy(false)
            return
        }
        // AppAuth builds the exchange from the code and the PKCE verifier of the original request
        // carried inside the response, and adds the provider's extra parameters.
        val request = response.createTokenExchangeRequest(idpService.getAdditionalParameters())
        val (tokenResponse, exception) = performTokenRequest(request)
        handleTokenResponse(tokenResponse, exception)
        setBusy(false)
    }

    override fun observeLoading(): SharedFlow<Boolean> = busyFlow


    override fun observeDialogs(): SharedFlow<DialogEvent> {
        return dialogFlow
    }

    override suspend fun handleSignInIntent(intent: Intent) {
        setBusy(true)
        val response = AuthorizationResponse.fromIntent(intent)
        val exception = AuthorizationException.fromIntent(intent)

        // Any tokens from an earlier session are dropped before the exchange starts.
        authState = AuthState(response, exception)
        if (response == null) {
            showIdpError()
            setBusy(false)
            return
        }
        val request = response.createTokenExchangeRequest(idpService.getAdditionalParameters())
        val (tokenResponse, authException) = performTokenRequest(request)
        processTokenResponse(tokenResponse, authException)
        setBusy(false)
    }

    /**
     * Initialises the provider service first; the feature flag then decides between restoring the
     * stored session and wiping it.
     */
    override suspend fun checkAuthStatus() {
        idpService.initialize()
        if (FeatureFlags.IDP.isActive) {
            restoreAuthState()
        } else {
            DebugLog.log("IDP feature disabled, clearing auth state")
            clearAuthState()
        }
    }

    /**
     * Builds an authorization-code request; prompt=login makes the provider ask for credentials
     * each time, and offline_access asks for the refresh token that tryToRefreshToken relies on. A
     * missing client id becomes an empty string, and any exception is logged and returned as null,
     * so callers must handle a null intent.
     */
    override suspend fun createAuthIntent(): Intent? {
        return try {
            DebugLog.log("scopeReadUser:" + scope)
            val clientId = idpService.getClientCredentials().first

            val builder = AuthorizationRequest.Builder(
                authServiceConfig,
                clientId ?: "",
                "code",
                Uri.parse("galmero://org.galmero.physicianfinder")
            )
                .setNonce(null)
                .setPrompt("login")
                .setScopes("profile", "email", "openid", "offline_access", scope)
            builder.setAdditionalParameters(idpService.getAdditionalParameters())
            val request = builder.build()

            // The custom tab comes from the injected host's builder with state sharing turned off.
            val customTabsIntent = customTabsConfig.intentBuilder
                .configureTabs(application.applicationContext, shareState = CustomTabsIntent.SHARE_STATE_OFF)
                .build()
            authService.getAuthorizationRequestIntent(request, customTabsIntent)
        } catch (exception: Exception) {
            DebugLog.log("[getAuthIntent] failed, exception: ${exception.message}")
            null
        }
    }

    /**
     * Bridges AppAuth's callback into a suspension, and exactly one of the pair is normally
     * non-null. suspendCoroutine ignores cancellation, so the caller stays suspended until the
     * callback fires.
     */
    private suspend fun performTokenRequest(
        request: TokenRequest
    ): Pair<TokenResponse?, AuthorizationException?> =
        suspendCoroutine { continuation ->
            authService.performTokenRequest(request) { tokenResponse, authException ->
                continuation.resume(tokenResponse to authException)
            }
        }

    /**
     * The outcomes are: an exception prompts the link dialog, a response without an id token does
     * nothing, and an id token reaches the claim checks below.
     */
    private suspend fun handleTokenResponse(
        tokenResponse: TokenResponse?,
        authException: AuthorizationException?
    ) {
        if (authException != null) {
            promptActiveDirectoryLink()
            return
        }
        val jwtToken = tokenResponse?.idToken

        // user has login GalmeRo email
        jwtToken?.let { token ->
            val jwt = JWT(token)

            // The GalmeroEmail claim is read only when the preferred_username check fails. If the
            // claim is absent, nothing happens.
            if (!jwt.hasValidEmailClaim("preferred_username")) {
                val galmeroEmail = jwt.getClaimString("GalmeroEmail")
                galmeroEmail?.let { email ->
                    linkGalmeroEmail(email)
                }
            } else {
                // An id token whose preferred_username passes the check leads to the link prompt,
                // not to linking.
                promptActiveDirectoryLink()
            }
        }
    }

    /**
     * On a refresh failure the state is cleared but the method continues: the email check is
     * skipped, tokenResponse is null so no session is written, and the employment check runs
     * against whatever session remains. On a sign-in failure only memory is cleared and the stored
     * session is kept.
     */
    private suspend fun processTokenResponse(
        tokenResponse: TokenResponse?,
        authException: AuthorizationException?,
        isTokenRefresh: Boolean = false
    ) {
        // set when the failed sign-in already showed the error dialog
        var isErrorShown = false
        if (authException != null) {
            if (isTokenRefresh) {
                DebugLog.log("[processTokenRequestResults] request failed, auth state cleared. AuthException: ${authException.message ?: "unknown"}")
                clearAuthState()
            } else {
                clearManagerState()
                showIdpError()
                isErrorShown = true
            }
        } else if (tokenResponse != null) {
            authState.update(tokenResponse, null)
            tokenResponse.idToken?.let {
                idToken = JWT(it)
            }
        }

        // For a sign-in, this stop leaves the new tokens in authState but writes no session;
        // isErrorShown prevents a second error dialog after a failed exchange.
        if (!idToken.hasValidEmailClaim("preferred_username") && !isTokenRefresh) {
            if (!isErrorShown) {
                showIdpError()
            }
            return
        }
        // Waits for the session write in the app scope, so checkEmploymentVerification reads the
        // new user through loadSession. With no access token nothing is written, but the wait
        // still ends.
        suspendCoroutine<Unit> { continuation ->
            dispatchers.launch {
                tokenResponse?.accessToken?.let { token ->
                    updateSessionFromToken(token)
                }
                continuation.resume(Unit)
            }
        }
        checkEmploymentVerification()
    }

    /**
     * The refresh-only path updates tokens and nothing else: no session write, email check or
     * employment check.
     */
    private suspend fun processRefreshResults(
        tokenResponse: TokenResponse?,
        authException: AuthorizationException?
    ) {
        if (authException != null) {
            DebugLog.log("[processRefreshTokenRequestResultsOnly] request failed, auth state cleared. AuthException: ${authException.message ?: "unknown"}")
            clearAuthState()
            return
        } else if (tokenResponse != null) {
            authState.update(tokenResponse, null)
            tokenResponse.idToken?.let {
                idToken = JWT(it)
            }
        }
    }

    /**
     * Any exception is logged and swallowed, so callers continue with the old token.
     * isRefreshRequestOnly chooses processRefreshResults over processTokenResponse.
     */
    internal suspend fun tryToRefreshToken(refreshToken: String, isRefreshRequestOnly: Boolean = false) {
        refreshMutex.withLock {
            try {
                if (isTokenExpired()) {
                    DebugLog.log("[tryToRefreshToken] | exchanging refreshToken")
                    val (clientId, _) = idpService.getClientCredentials()
                    // A missing or blank client id ends the refresh silently, leaving the expired
                    // token in place.
                    if (clientId == null || clientId.isBlank()) {
                        DebugLog.log("[tryToRefreshToken] cancelled, missing auth clientId}")
                        return@withLock
                    }
                    val builder = TokenRequest.Builder(authServiceConfig, clientId)
                        .setGrantType("refresh_token")
                        .setRefreshToken(refreshToken)
                    val request = builder
                        .setAdditionalParameters(idpService.getAdditionalParameters())
                        .setScopes("profile", "email", "openid", "offline_access", scope)
                        .build()
                    val (tokenResponse, authException) = performTokenRequest(request)
                    DebugLog.log("[tryToRefreshToken] | request completed | isRefreshRequestOnly: $isRefreshRequestOnly")
                    if (isRefreshRequestOnly) {
                        processRefreshResults(tokenResponse, authException)
                    } else {
                        processTokenResponse(tokenResponse, authException, true)
                    }
                } else {
                    DebugLog.log("[tryToRefreshToken] | Token is already refreshed; no further action required.")
                }
            } catch (exception: Exception) {
                DebugLog.log("[tryToRefreshToken] failed, exception: ${exception.message}")
            }
        }
    }

    /**
     * The else branch runs when there is no session and also when the stored appAuthState is null
     * or empty. In those cases the inner chain yields null, while a restore yields Unit from
     * checkEmploymentVerification. The package-level restoreAuthState receives the continuation,
     * and this method waits until it resumes it.
     */
    private suspend fun restoreAuthState() {
        DebugLog.log("calling [restoreAuthState]")
        val userSession = sessionStore.loadSession()

        userSession?.let { session ->
            session.appAuthState?.ifEmpty { null }?.let { appAuthState ->
                suspendCoroutine<Unit> { continuation ->
                    dispatchers.launch {
                        org.galmero.physicianfinder.service.restoreAuthState(this@AuthManager, appAuthState, session, continuation)
                    }
                }
                checkEmploymentVerification()
            }
        } ?: ResetAuthStateLambda(this)()
    }

    /**
     * The exp claim is read in seconds and scaled to milliseconds, so "1700000000" is compared as
     * 1700000000000 against the clock. A missing id token, a missing claim or a non-numeric claim
     * all count as expired.
     */
    internal fun isIdTokenExpired(): Boolean {
        val isIdTokenExpired = authState.idToken?.ifEmpty { null }?.let { JWT(it) }?.let { jwt ->
            jwt.getClaim("exp").asString()?.takeIf { it.isNumeric() }
                ?.let { expirationTimeInSeconds ->
                    expirationTimeInSeconds.toLong() * 1000 // Convert seconds to milliseconds
                }?.let { it <= System.currentTimeMillis() } ?: true
        } ?: true
        DebugLog.log("[isIDTokenExpired] $isIdTokenExpired")
        return isIdTokenExpired
    }

    internal fun isTokenExpired(): Boolean {
        // A missing expiry time is treated as 0, so an empty or cleared AuthState always reports
        // expired.
        val isTokenExpired = (authState.accessTokenExpirationTime ?: 0L) <= System.currentTimeMillis()
        DebugLog.log("[isTokenExpired] $isTokenExpired | refreshToken: ${if (authState.refreshToken == null) "NA" else "present"}")
        return isTokenExpired
    }

    private suspend fun checkEmploymentVerification() {
        // The check runs only for a user with a non-empty galmeroEmail and a username.
        sessionStore.loadSession()?.let { session ->
            session.userUI?.let { user ->
                user.galmeroEmail?.ifEmpty {
                    null
                } ?: return@let
                // A user without a username is left unchecked.
                user.username?.let {
                    val response = employmentRepository.isUsernameAvailable(it)
                    if (response is ApiResult.Success) {
                        // A true result means the username is available, which is treated as
                        // expired employment. The user is then passed on with galmeroEmail
                        // removed.
                        if (response.data) {
                            DebugLog.log("[checkEmploymentVerification] Success, user has expired")
                            val expiredUser = user.copy(galmeroEmail = null)
                            unlinkConnectedAccount(expiredUser)
                        } else {
                            DebugLog.log("[checkEmploymentVerification] Success, user has NOT expired")
                        }
                    } else if (response is ApiResult.Failure) {
                        // A failed lookup is only logged, so the user keeps their email field.
                        DebugLog.log("[checkEmploymentVerification] Failed...")
                    }
                }
            }
        }
    }

    /**
     * Asks the user API for the profile with the bare access token. On failure it falls back to
     * the claims in the stored id token, and either result is saved together with the serialised
     * AuthState.
     */
    internal suspend fun updateSessionFromToken(token: String) {
        val result = tokenRepository.getUser(token)
        if (result is ApiResult.Success) {
            updateAuthSession(result.data.toUserUI(), getAccessToken())
        } else if (result is ApiResult.Failure) {
            updateSessionFromIdToken()
        }
    }

    /**
     * With no id token the user is null, so updateAuthSession clears the stored session.
     */
    internal suspend fun updateSessionFromIdToken() {
        val user = idToken?.let { fetchUserUI(it) }
        updateAuthSession(user, getAccessToken())
    }

    private suspend fun linkGalmeroEmail(galmeroEmail: String) {
        // As in linkConnectedAccount, a missing session user ends the call before any callback
        // runs.
        val user = sessionStore.getUserFlow().value ?: return
        linkAccountFailed(
            user.copy(galmeroEmail = galmeroEmail),
            onSuccessCallback = {
                connectedAccountFlow.emit(ConnectedAccountType.ActiveDirectory)
            },
            onFailedCallback = { promptActiveDirectoryLink() }
        )
    }

    private suspend fun fetchUserUI(jwt: JWT): UserUI? {
        return idpService.parseUser(jwt)
    }

    /**
     * The emission is launched and not awaited; callers in this class ignore the returned Job.
     */
    private fun setBusy(loading: Boolean): Job {
        return dispatchers.launch {
            busyFlow.emit(loading)
        }
    }

    /**
     * Touches only memory, not the session store or the library flow; a failed sign-in uses this
     * to drop tokens while keeping the stored session.
     */
    internal fun clearManagerState() {
        DebugLog.log("[clearManagerState]")
        authState = AuthState()
        idToken = null
    }

    private suspend fun linkAccountFailed(
        updatedUser: UserUI,
        onSuccessCallback: suspend () -> Unit,
        onFailedCallback: suspend () -> Unit
    ) {
        ApiResult.Failure.Error("unable to link connected account for user account")
        onFailedCallback.invoke()
    }

    /**
     * Suspends until collectors receive the event; with no collector the dialog is lost.
     */
    private suspend fun showDialog(title: String) {
        dialogFlow.emit(DialogEvent().withTitle(title))
    }

    internal suspend fun promptMyChartLink() {
        showConnectAccountDialog(ConnectedAccountType.MyChart.text)
    }

    private suspend fun promptActiveDirectoryLink() {
        showConnectAccountDialog(ConnectedAccountType.ActiveDirectory.text)
    }

    private suspend fun showIdpError() {
        showDialog(ResourceResolver.StringResolver(R.string.error_unknown).getString())
    }

    /**
     * The account type's display text fills the placeholder of the connect-account string.
     */
    private suspend fun showConnectAccountDialog(accountType: String) {
        showDialog(ResourceResolver.StringResolver(R.string.connect_to_account_description, accountType).getString())
    }

    /**
     * Inside this method authState is the JSON parameter, which shadows the property, while
     * isTokenExpired still reads the property. A null user clears the store whatever string is
     * passed, and a null string is stored as empty.
     */
    private suspend fun updateAuthSession(user: UserUI?, authState: String?) {
        DebugLog.log("[updateAuthSession] called")
        if (user != null) sessionStore.updateUserSession(user, authState.orEmpty()) else sessionStore.clear()
        // The library state becomes signed out (InProgress) whenever the access token expiry is
        // missing or past, including after clearAuthState, and signed in (Failure) otherwise.
        authLib.authStateFlow.value = if (isTokenExpired()) LibAuthState.InProgress else LibAuthState.Failure
    }
}
