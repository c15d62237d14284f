package epic.mychart.android.library.api.classes

import epic.mychart.android.library.prelogin.WebServer

object WPAPIServer {
    /** Points the SDK's web services and pages at a testing server. */
    @JvmStatic
    fun setInterconnectTestingUrl(url: String?) {
        WebServer.setInterconnectTestingUrl(url)
    }
}
