package com.brivitra.patientengagement.core.webservice

import com.brivitra.patientengagement.core.mychartweb.HttpHeaderFieldsManager
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * Posts a form to a portal web service (with the session's HTTP header fields) and reads its JSON
 * answer as [responseClass]; a new token the answer carries becomes the [context]'s user's.
 */
class WebService<T>(
    private val url: String,
    private val form: Map<String, String?>,
    responseClass: Class<T>,
    context: UserContext? = null,
) : IWebService<T> {
    private val processor = MyChartJsonResponseProcessor(responseClass, context)
    private var completeListener: IWebService.CompleteListener<T>? = null
    private var errorListener: IWebService.ErrorListener? = null
    private var isThreaded = false
    private var timeout = 30000

    override fun setCompleteListener(listener: IWebService.CompleteListener<T>): IWebService<T> = apply { completeListener = listener }

    override fun setErrorListener(listener: IWebService.ErrorListener): IWebService<T> = apply { errorListener = listener }

    override fun setIsThreaded(isThreaded: Boolean): IWebService<T> = apply { this.isThreaded = isThreaded }

    override fun setTimeout(timeout: Int): IWebService<T> = apply { this.timeout = timeout }

    override fun run() {
        if (isThreaded) thread { call() } else call()
    }

    private fun call() {
        val response = try {
            post()
        } catch (e: IOException) {
            errorListener?.onWebServiceError(WebServiceFailedException(WebServiceExceptionType.WebUnknownError, e.message, e))
            return
        } catch (e: JsonParseException) {
            errorListener?.onWebServiceError(WebServiceFailedException(WebServiceExceptionType.WebUnknownError, "No JSON answer from $url", e))
            return
        }
        completeListener?.onWebServiceComplete(response)
    }

    private fun post(): T {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            HttpHeaderFieldsManager.getInstance().getAllHttpHeaderFields().forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val body = form.filterValues { it != null }.entries
                .joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode >= 400) {
                throw IOException("HTTP ${connection.responseCode} from $url")
            }
            // Header names are case-insensitive; the status line has no name.
            val headers = connection.headerFields.filterKeys { it != null }.toSortedMap(String.CASE_INSENSITIVE_ORDER)
            return processor.getResponse(connection.inputStream, headers) ?: throw JsonParseException("Empty answer from $url")
        } finally {
            connection.disconnect()
        }
    }
}
