/*
 * Obtains a WebView from setupWebViewReference, passing the mode and the deferred result, then
 * loads the request into that WebView.
 */
package com.brivitra.patientengagement.core.mychartweb

import android.content.Context

import kotlinx.coroutines.CompletableDeferred

internal suspend fun WebSessionManager.fireBackgroundWebView(
    context: Context,
    resultMode: WebSessionMode,
    deferred: CompletableDeferred<Boolean>,
    webRequest: WebSessionManager.WebSessionUrlRequest
) {
    val webView = setupWebViewReference(
        context,
        resultMode,
        deferred
    )
    load(webView, webRequest)
}
