/*
 * Shows toasts via showToast on the application context.
 */
package org.galmero.physicianfinder.infrastructure.toast

import android.content.Context
import org.galmero.physicianfinder.infrastructure.util.showToast

internal class AndroidToastPresenter(app: Context) : ToastPresenter {
    /**
     * Holding the application context avoids keeping an Activity alive through this presenter.
     */
    private val appContext = app.applicationContext
    override fun show(message: String, duration: Int) = appContext.showToast(message, duration)
}
