package com.brivitra.patientengagement.core.webview

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream

/**
 * The [CoreWebViewClient] defines common implementations and overrides for common
 * WebViewClient behaviors and events for all WebView usage within the scope of the core module.
 */
open class CoreWebViewClient: WebViewClient() {
    /**
     * Returning true tells the WebView the loss was handled; throwing ends the app with a message
     * naming the client and url.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // A null detail is treated the same as a crash.
        return if (detail == null || detail.didCrash()) {
            throw RuntimeException("WebView with WebViewClient '$this' has crashed at url '${view?.url}'")
        } else {
            // The WebView cannot be reused after its renderer is gone, so callers must drop their
            // reference to it.
            view?.destroy()

            // if detail is not null and the process did not crash, then it was destroyed by the
            // system, in which case we return early so the app does not crash
            true
        }
    }

    /*
     * Override shouldInterceptRequest to answer favicon requests with an empty response
     * instead of making network requests for this particular resource
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request becomes "null" and passes through. The match is case-insensitive anywhere
        // in the URL, query included.
        if (request?.url.toString().contains("/favicon.ico", true)) {
            // Null encoding and a zero-length body.
            return WebResourceResponse("image/png", null, ByteArrayInputStream(ByteArray(0)))
        }

        return super.shouldInterceptRequest(view, request)
    }
}
