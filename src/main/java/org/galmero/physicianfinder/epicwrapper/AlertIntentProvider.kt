/*
 * Declares how an intent for opening an alert's screen is obtained, possibly null.
 */
package org.galmero.physicianfinder.epicwrapper

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.api.alerts.IWPAlert

interface AlertIntentProvider {

    fun createAlertIntent(context: Context, alert: IWPAlert): Intent?
}
