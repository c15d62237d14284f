/*
 * Gets the alert's activity intent straight from WPAPIAlerts, keeping that static call behind
 * AlertIntentProvider so callers depend only on the interface.
 */
package org.galmero.physicianfinder.epicwrapper

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.api.alerts.IWPAlert
import epic.mychart.android.library.api.alerts.WPAPIAlerts

class AlertIntentProviderImpl : AlertIntentProvider {

    override fun createAlertIntent(context: Context, alert: IWPAlert): Intent? =
        WPAPIAlerts.getActivityIntent(context, alert)
}
