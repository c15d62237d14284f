/*
 * Shows a text toast; duration defaults to Toast.LENGTH_SHORT.
 */
package org.galmero.physicianfinder.infrastructure.toast

import android.widget.Toast

/**
 * @suppress
 */
interface ToastPresenter {
    fun show(message: String, duration: Int = Toast.LENGTH_SHORT)
}
