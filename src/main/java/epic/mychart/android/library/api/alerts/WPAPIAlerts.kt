package epic.mychart.android.library.api.alerts

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.DeepLinkManager

object WPAPIAlerts {
    /** The screen of the feature the alert is about; null when it cannot be opened. */
    @JvmStatic
    fun getActivityIntent(context: Context, alert: IWPAlert): Intent? =
        DeepLinkManager.createIntent(context, DeepLink(alert.deepLinkUrl))
}
