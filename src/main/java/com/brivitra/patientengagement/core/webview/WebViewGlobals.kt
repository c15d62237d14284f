@file:JvmName("WebViewGlobals")

package com.brivitra.patientengagement.core.webview

import android.content.Context
import android.webkit.ValueCallback
import android.widget.Toast
import com.brivitra.patientengagement.core.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Retrieves the value returned by the WebView function callback method.
 *
 * @param function the WebView function call that takes an input callback for returning the response
 * @param T the response type
 */
suspend fun <T> getValueFromWebFunctionCallback(function: (ValueCallback<T>) -> Unit): T = suspendCoroutine { continuation ->
    function { continuation.resume(it)}
}

/**
 * Retrieves the value returned by the WebView function callback method. Treats the response as an async operation within a [coroutineScope]
 *
 * @param function the WebView function call that takes an input callback for returning the response
 * @param T the response type
 */
suspend fun <T> getValueFromWebFunctionCallbackAsync(function: (ValueCallback<T>) -> Unit): Deferred<T> = coroutineScope {
    // coroutineScope waits for its children, so this returns only after the callback fires, with
    // the Deferred already complete. The callback must be called exactly once: never means waiting
    // forever, twice throws on the second resume.
    async { getValueFromWebFunctionCallback(function)}
}

/**
 * Shows the wp_web_view_generic_crash_message toast
 */
fun showWebViewCrashedToast(context: Context) {
    // Toast needs a thread with a Looper, normally the main thread.
    Toast.makeText(context, R.string.wp_web_view_generic_crash_message, Toast.LENGTH_LONG).show()
}
