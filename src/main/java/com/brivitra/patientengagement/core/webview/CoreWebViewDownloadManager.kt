package com.brivitra.patientengagement.core.webview

import android.net.Uri
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

/** Creates a [URL] object from the [Uri], with caller handling [Throwable] exceptions */
private fun Uri.toURL(): Result<URL> {
    // Only MalformedURLException is wrapped; any other exception from URL propagates.
    return try {
        Result.success(URL(this.toString()))
    } catch (ex: MalformedURLException) {
        return Result.failure(CoreWebViewDownloadManager.MalformedUrlException(this.toString(), ex))
    }
}

/** Sets up a [use] block for [HttpURLConnection] to call [HttpURLConnection.connect] first and [HttpURLConnection.disconnect] on completion */
private fun<R> HttpURLConnection.use(block: URLConnection.() -> R): R {
    // disconnect runs even if connect or the block throws, so the block must finish reading before
    // returning.
    try {
        connect()
        return block(this)
    } finally {
        disconnect()
    }
}
