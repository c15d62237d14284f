/*
 * Turns a RequestFormat into a request processor that sets the HTTP method on a connection and,
 * for POST, writes the form as the body. WebService calls sendRequest before reading the response
 * code.
 */
package com.brivitra.patientengagement.core.webservice

import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat
import com.brivitra.patientengagement.core.webservice.processor.IWebRequestProcessor
import java.net.URLEncoder

object WebProcessorProvider {
    /** A GET sends nothing beyond its address; a POST sends the form URL-encoded. */
    @JvmStatic
    fun getRequestProcessor(format: RequestFormat): IWebRequestProcessor = when (format) {
        RequestFormat.Get -> object : IWebRequestProcessor {
            override fun sendRequest(connection: java.net.HttpURLConnection, form: Map<String, String?>) {
                // The form is ignored, so any values must already be in the URL.
                connection.requestMethod = "GET"
            }
        }
        RequestFormat.Post -> object : IWebRequestProcessor {
            override fun sendRequest(connection: java.net.HttpURLConnection, form: Map<String, String?>) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // Null values are dropped and the rest UTF-8 encoded, so {a: "x y", b: null}
                // becomes "a=x+y".
                val body = form.filterValues { it != null }.entries
                    .joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
                // Headers must be set before this write; use closes the stream afterwards.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
        }
    }
}
