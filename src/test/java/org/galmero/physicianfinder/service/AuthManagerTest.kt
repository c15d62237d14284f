package org.galmero.physicianfinder.service

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.RestoredAuthStateCheck
import org.galmero.authlibrary.data.AuthState as SignInState
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.service.idp.IdpService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerTest {
    /**
     * JUnit creates a new instance for each test method, so these fields are resolved again for
     * every test.
     */
    private val koin = StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
    private val authManager: AuthAccountService = koin.get()
    private val signIn: AuthStateRepository = koin.get()
    private val sessions: UserSessionRepository = koin.get()

    /** A token state as the sign-in service hands it out: unexpired access token and an id token. */
    private fun savedSignIn(): String {
        val config = AuthorizationServiceConfiguration(Uri.parse("http://localhost/auth/authorize"), Uri.parse("http://localhost/auth/token"))
        val request = AuthorizationRequest.Builder(config, "test-idp-client", "code", Uri.parse("galmero://org.galmero.physicianfinder")).build()
        val response = AuthorizationResponse.Builder(request).setAuthorizationCode("code").build()
        // exp is in epoch seconds, one hour ahead, while the access-token expiry takes
        // milliseconds. For example, a current time of 1000 s gives exp 4600 and an access expiry
        // of 4,600,000 ms.
        val exp = System.currentTimeMillis() / 1000 + 3600
        // Each part of the id token is base64url-encoded without padding or line breaks, the
        // encoding JWT parts use.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // The id token has the header.payload.signature form; its payload carries the same subject
        // and username (u1, ana) as the saved user and the same exp.
        val idToken = part("""{"alg":"none"}""") + "." + part("""{"sub":"u1","preferred_username":"ana","exp":$exp}""") + ".sig"
        val tokens = TokenResponse.Builder(response.createTokenExchangeRequest())
            .setAccessToken("access").setAccessTokenExpirationTime(exp * 1000).setRefreshToken("refresh").setIdToken(idToken).build()
        // jsonSerializeString gives the string form that updateUserSession stores alongside the
        // user, which the restore below reads back.
        return AuthState(response, tokens, null).jsonSerializeString()
    }

    /** Runs [block] off the main thread while the main looper, which the app scope dispatches on, turns. */
    private fun <T> whileMainLooperTurns(block: suspend () -> T): T {
        // The block runs on Dispatchers.IO, off the test thread that owns the main looper, so the
        // loop below can idle that looper while the block waits on main-thread work.
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        while (!call.isCompleted) {
            // idle() runs everything posted to the main looper so far; the 5 ms sleep keeps the
            // loop from spinning while the IO side works.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // await rethrows any exception from the block, so an assertion failing inside it fails the
        // test.
        return runBlocking { call.await() }
    }

    /** A saved sign-in comes back signed in at start; logging out signs out and drops the session. */
    @Test
    fun savedSignInIsRestoredAndLogoutSignsOut() = whileMainLooperTurns {
        koin.get<FeatureFlagRepository>().refreshFlags(null)
        sessions.updateUserSession(UserUI(id = "u1", username = "ana"), savedSignIn())

        authManager.checkAuthStatus()
        // After the restore the test expects authStateFlow at Failure together with isLoggedIn
        // true and RESTORED; after logout it expects InProgress, isLoggedIn false and no stored
        // session.
        assertEquals(SignInState.Failure, signIn.authStateFlow.value)
        assertTrue(signIn.isLoggedIn())
        assertEquals(RestoredAuthStateCheck.RESTORED, signIn.restoredStateFlow.value)

        authManager.logoutUserAccount()
        assertEquals(SignInState.InProgress, signIn.authStateFlow.value)
        assertFalse(signIn.isLoggedIn())
        // A null session shows that logout removed the stored user session, not only the in-memory
        // sign-in.
        assertEquals(null, sessions.loadSession())
    }

    /** Signing in at the sign-in service: the code it redirects with is exchanged, the user's profile fetched and kept, and the app is signed in. */
    @Test
    fun signInAtTheSignInServiceSignsInWithTheUsersProfile() = whileMainLooperTurns {
        koin.get<FeatureFlagRepository>().refreshFlags(null)
        val idp = koin.get<IdpService>()
        // The request uses the endpoints and client credentials the app's IdpService reports, with
        // the first credential as the client id, so the same configuration the app sends is
        // exercised.
        val config = AuthorizationServiceConfiguration(Uri.parse(idp.getAuthorizeUrl()), Uri.parse(idp.getTokenUrl()))
        val request = AuthorizationRequest.Builder(config, idp.getClientCredentials().first!!, "code",
            Uri.parse("galmero://org.galmero.physicianfinder")).setScopes("profile", "email", "openid", "offline_access").build()
        // The browser's part: the sign-in service answers the authorization request with a redirect carrying a code.
        val browser = URL(request.toUri().toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header carrying the code can be read instead
        // of the connection trying the app's custom scheme.
        browser.instanceFollowRedirects = false
        val redirect = Uri.parse(browser.getHeaderField("Location"))

        // fromUri reads the code and state from the redirect, and toIntent packs the response as
        // AppAuth delivers it to the app.
        authManager.handleSignInIntent(AuthorizationResponse.Builder(request).fromUri(redirect).build().toIntent())
        assertEquals(SignInState.Failure, signIn.authStateFlow.value)
        // The request carries no username, so this one can only have come from the profile fetched
        // after the exchange and saved into the session.
        assertEquals("taylor.morgan@example.com", sessions.loadSession()?.userUI?.username)
        assertTrue(authManager.getAuthStateAccessToken().isNullOrEmpty().not())
    }
}
