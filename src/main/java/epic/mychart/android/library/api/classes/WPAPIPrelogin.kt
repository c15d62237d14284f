package epic.mychart.android.library.api.classes

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import epic.mychart.android.library.components.ComponentActivity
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

    private fun makePageIntent(context: Context, page: String): Intent =
        ComponentActivity.makeIntent(context, MyChartWebViewFragment.newInstance(WebServer.currentServer.getUrl(page)))
}
