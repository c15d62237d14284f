package epic.mychart.android.library.api.classes

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.authentication.login.fragments.LoginFragment
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IDeepLinkComponentAPI
import com.brivitra.patientengagement.core.mychartweb.HttpHeaderFieldsManager
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.webservice.annotation.TokenType
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

/**
 * Signs the host's user in to the portal and out again. Sign-in opens the SDK's login screen,
 * which hands its result back to the listener's onActivityResult with the request code given.
 */
object WPAPIAuthentication {
    private const val EXTRA_LOGIN_RESULT = "WPAPIAuthentication.loginResult"

    private var pendingListener: WeakReference<IWPOnLoginListener>? = null
    private var pendingRequestCode = 0

    @JvmStatic
    fun login(listener: IWPOnLoginListener, username: String, password: String, requestCode: Int) {
        startLogin(listener, LoginFragment.newInstance(username, password, null), requestCode)
    }

    @JvmStatic
    fun loginWithToken(listener: IWPOnLoginListener, username: String, token: String, requestCode: Int) {
        startLogin(listener, LoginFragment.newInstance(username, null, token), requestCode)
    }

    private fun startLogin(listener: IWPOnLoginListener, loginFragment: Fragment, requestCode: Int) {
        pendingListener = WeakReference(listener)
        pendingRequestCode = requestCode
        val activity = listener.fragmentActivity
        activity.startActivity(ComponentActivity.makeIntent(activity, loginFragment))
    }

    /** The result a sign-in handed back in its result intent; USER_CANCELED when it holds none. */
    @JvmStatic
    fun getLoginResult(data: Intent?): WPAPILoginResult =
        data?.getStringExtra(EXTRA_LOGIN_RESULT)?.let { WPAPILoginResult.valueOf(it) } ?: WPAPILoginResult.USER_CANCELED

    /** Called by the login screen when sign-in ends: hands the result to the listener that started it. */
    internal fun onLoginFinished(result: WPAPILoginResult) {
        val data = Intent().putExtra(EXTRA_LOGIN_RESULT, result.name)
        val resultCode = if (result == WPAPILoginResult.LOGIN_SUCCESS) Activity.RESULT_OK else Activity.RESULT_CANCELED
        val listener = pendingListener?.get()
        pendingListener = null
        // A deep link that a pre-login page kept for this sign-in goes to the host with its success, and is dropped either way.
        val deepLinks = ComponentAPIProvider.get<IDeepLinkComponentAPI>(ComponentAPIKey.DeepLinkManager)
        val deepLink = deepLinks?.getDeepLinkPendedForLogin()?.takeIf { result == WPAPILoginResult.LOGIN_SUCCESS }
        deepLinks?.pendDeepLinkForLogin(null)
        listener?.onActivityResult(pendingRequestCode, resultCode, data, deepLink?.let { DeepLink.from(it) })
    }

    /** Ends the portal session here and on the server. */
    @JvmStatic
    fun logout(activity: Activity?) {
        val user = WPUser.currentUser ?: return
        WPUser.currentUser = null
        WPAPIUserManager.session = null
        WebSessionManager.onClientLogoutStarted()
        HttpHeaderFieldsManager.getInstance().setHttpHeaderField(HttpHeaderFieldsManager.AUTHORIZATION, null)
        ContextProvider.get().clearContext()
        WPAPIIdleTimer.stopTimer()
        thread {
            try {
                WebServer.currentServer.post("api/logout", mapOf("token" to user.getToken(TokenType.MyChart)))
            } catch (e: IOException) {
                // The server drops the session itself when it cannot be told.
            }
        }
    }
}
