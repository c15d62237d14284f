/*
 * Declares login, logout and result handling behind one interface. Password and token logins
 * report through the listener with a request code, and the returned WPAPILoginResult can then be
 * turned into user text or a local EpicLoginFailure category.
 */
package org.galmero.physicianfinder.epicwrapper

import android.app.Activity
import android.app.Application
import android.content.Intent
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import java.lang.ref.WeakReference
import org.galmero.physicianfinder.epicwrapper.enums.EpicLoginFailure

interface EpicAuthGateway {
    fun login(loginListener: IWPOnLoginListener, username: String, password: String, requestCode: Int)

    /**
     * A null reference is accepted.
     */
    fun logout(activityRef: WeakReference<Activity>?): Unit

    fun getLoginResult(intent: Intent?): WPAPILoginResult

    fun loginWithToken(
        loginListener: IWPOnLoginListener,
        username: String,
        token: String,
        requestCode: Int
    )

    fun getErrorMessage(app: Application, result: WPAPILoginResult): String

    fun toFailureType(epicResult: WPAPILoginResult): EpicLoginFailure
}
