package com.brivitra.patientengagement.core.webview

import android.webkit.WebView
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.fullstory.FS

object WebViewCrasher {
    /**
     * Loading this URL is what kills the renderer.
     */
    private const val CRASH_URL = "chrome://crash"
    /**
     * Only this exact string, with no added path or query, triggers a crash.
     */
    private const val EPIC_CRASH_URL = "epichttp://trigger-web-view-crash"

    /**
     * Triggers a WebView crash. The WebView is registered with Fullstory first,
     * then the crash URL is loaded.
     */
    @JvmStatic
    fun crashWebView(webView: WebView) {
        // Registration happens before the load so the session is being tracked when the renderer
        // dies.
        FS.trackWebView(webView)

        // Loading this URL forces the WebView's renderer process to crash
        webView.loadUrl(CRASH_URL)
    }

    /**
     * Checks if a WebView crash should be triggered based on the provided URL.
     * Only internal builds can trigger a crash this way.
     *
     * @param url The URL to check.
     * @return `true` if the URL matches the crash trigger URL, `false` otherwise.
     */
    @JvmStatic
    fun shouldCrashWebView(url: String): Boolean {
        // If no application API is registered, the build is treated as not internal and no crash
        // is triggered.
        val isInternal = ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)?.isInternalBuild() ?: false
        return isInternal && url == EPIC_CRASH_URL
    }


}
