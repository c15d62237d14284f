package epic.mychart.android.library.api.classes

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.activities.PreloginInternalWebViewActivity
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import epic.mychart.android.library.prelogin.WebServer

/**
 * The portal pages used before sign-in: sign-up and account recovery.
 */
object WPAPIPrelogin {
    @JvmStatic
    fun makeSignUpIntent(context: Context): Intent? = makePageIntent(context, "signup")

    @JvmStatic
    fun makeRecoverUsernameIntent(context: Context): Intent? = makePageIntent(context, "recoverusername")

    @JvmStatic
    fun makeRecoverPasswordIntent(context: Context): Intent? = makePageIntent(context, "recoverpassword")

    @JvmStatic
    fun makeResetPasswordOnMaxPasswordAttemptsExceededIntent(context: Context): Intent? =
        makePageIntent(context, "resetpassword")

    /** The pre-login web view of the page on the current organization's server, in the organization's login colours. */
    private fun makePageIntent(context: Context, page: String): Intent {
        val server = WebServer.currentServer
        return PreloginInternalWebViewActivity.getWebViewIntent(
            context, server.getUrl(page), server.getOrganizationAllowedHosts().toTypedArray<String?>(), false, server.orgId,
            LoginTheme(context, server),
        )
    }
}
