/*
 * Implements EpicAuthGateway by forwarding to WPAPIAuthentication, adding only a null guard on
 * logout, a fallback error text and the mapping to EpicLoginFailure.
 */
package org.galmero.physicianfinder.epicwrapper

import android.app.Activity
import android.app.Application
import android.content.Intent
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import java.lang.ref.WeakReference
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.epicwrapper.enums.EpicLoginFailure
import org.galmero.physicianfinder.ui.util.intToText

class EpicAuthGatewayImpl : EpicAuthGateway {
    override fun login(loginListener: IWPOnLoginListener, username: String, password: String, requestCode : Int) {
        WPAPIAuthentication.login(loginListener, username, password, requestCode)
    }

    override fun logout(activityRef: WeakReference<Activity>?) {
        // A null reference skips logout entirely; a reference whose activity is already gone still
        // calls logout, passing the null that get() returns.
        if (activityRef != null) {
            WPAPIAuthentication.logout(activityRef.get())
        }
    }

    override fun getLoginResult(intent: Intent?) : WPAPILoginResult =
        WPAPIAuthentication.getLoginResult(intent)

    override fun loginWithToken(loginListener: IWPOnLoginListener, username: String, token: String, requestCode: Int) {
        WPAPIAuthentication.loginWithToken(loginListener, username, token, requestCode)
    }

    override fun getErrorMessage(app: Application, result: WPAPILoginResult): String {
        // The result's own message is preferred; only when it is null is a fallback built by
        // joining intToText of a numeric id with the text of epic_login_error_contact, with no
        // separator between them.
        val inProductMessage = result.getErrorMessage(app)
        return inProductMessage ?: (2132017241.intToText() +
                R.string.epic_login_error_contact.intToText())
    }
    /**
     * Delegates to the Mapper companion so the gateway and direct callers of the mapper share one
     * mapping.
     */
    override fun toFailureType(epicResult: WPAPILoginResult) : EpicLoginFailure =
        EpicLoginFailure.Mapper.fromLoginResult(epicResult)
}
