/*
 * Reuses the web view fragment as it is, changing only the analytics screen, which is built as a
 * new GETCAREVIEW ViewInfo on every read.
 */
package org.galmero.physicianfinder.ui.getcare

import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.ui.webview.WebViewFragment

class GetCareFragment : WebViewFragment() {
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(viewType = AnalyticsViewTypes.GETCAREVIEW)

    companion object {}
}
