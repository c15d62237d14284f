package epic.mychart.android.library.api.classes

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.DeepLinkManager

/**
 * Opens portal features by their deep links (epichttp://<feature>).
 */
object WPAPIActivity {
    @JvmStatic
    fun accessResultForActivity(deepLink: String, person: IWPPerson): WPAPIAccessResult =
        DeepLinkManager.checkAccess(DeepLink(deepLink), person)

    /** The intent for the feature's screen; null when the current person may not open it. */
    @JvmStatic
    fun makeIntentForActivity(deepLink: String, context: Context): Intent? =
        DeepLinkManager.createIntent(context, DeepLink(deepLink))
}
