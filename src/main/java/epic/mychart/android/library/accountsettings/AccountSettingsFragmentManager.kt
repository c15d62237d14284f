/*
 * When a web view fragment detaches, this sends a local broadcast asking account settings to
 * refresh and reloads the web views, then runs the base detach.
 */
package epic.mychart.android.library.accountsettings

import android.content.Context
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.WebViewUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

/**
 * An implementation of MyChartWebViewFragmentManager that lets Account Settings refresh themselves
 * when a web page is closed
 */
class AccountSettingsFragmentManager : MyChartWebViewFragmentManager() {
    override fun onDetach(fragment: MyChartWebViewFragment) {
        // Without a context, neither the broadcast nor the reload happens, but super.onDetach
        // still runs.
        fragment.context?.let { context ->
            BroadcastManager.sendLocalBroadcast(
                context,
                "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_REFRESH_ACCOUNT_SETTINGS"
            )

            WebViewUtil.reloadWebViews(context)
        }
        super.onDetach(fragment)
    }
}
