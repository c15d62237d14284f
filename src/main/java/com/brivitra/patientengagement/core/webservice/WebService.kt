/*
 * Runs one HTTP call: post opens the connection, applies the timeout, the session's header fields
 * and an optional User-Agent, lets the request processor send the form, rejects error statuses and
 * hands body and headers to the response processor. call turns IOException and JsonParseException
 * into a WebServiceFailedException for the error listener and otherwise passes the result to the
 * complete listener. Listeners and processors are plain fields, so they must be set before run.
 */
package com.brivitra.patientengagement.core.webservice

import com.brivitra.patientengagement.core.mychartweb.HttpHeaderFieldsManager
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat
import com.brivitra.patientengagement.core.webservice.processor.IWebRequestProcessor
import com.brivitra.patientengagement.core.webservice.processor.IWebResponseProcessor
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Calls a portal web service at [url] (with the session's HTTP header fields), sending [form] by its
 * request processor, and reads the answer by its response processor; a portal JSON answer's new
 * token becomes the context's user's.
 */
class WebService<T>(isThreaded: Boolean) : IWebService<T> {
    /** Posts [form] to [url] and reads the answer as [responseClass]. */
    constructor(url: String, form: Map<String, String?>, responseClass: Class<T>, context: UserContext? = null) : this(false) {
        // This constructor leaves the call unthreaded until setIsThreaded says otherwise.
        this.url = url
        this.form = form
        responseProcessor = MyChartJsonResponseProcessor(responseClass, context)
    }

    var url: String = ""
    var form: Map<String, String?> = emptyMap()
    var userAgent: String? = null
    /**
     * Defaults to POST; assign another processor for GET.
     */
    var requestProcessor: IWebRequestProcessor = WebProcessorProvider.getRequestProcessor(RequestFormat.Post)
    /**
     * With the boolean-only constructor this must be assigned before run, or post throws
     * UninitializedPropertyAccessException, which call does not catch.
     */
    lateinit var responseProcessor: IWebResponseProcessor<T>
    private var completeListener: IWebService.CompleteListener<T>? = null
    private var errorListener: IWebService.ErrorListener? = null
    private var isThreaded = isThreaded
    /**
     * Applied separately to connecting and to reading, 30 seconds each.
     */
    private var timeout = 30000

    override fun setCompleteListener(listener: IWebService.CompleteListener<T>): IWebService<T> = apply { completeListener = listener }

    override fun setErrorListener(listener: IWebService.ErrorListener): IWebService<T> = apply { errorListener = listener }

    override fun setIsThreaded(isThreaded: Boolean): IWebService<T> = apply { this.isThreaded = isThreaded }

    override fun setTimeout(timeout: Int): IWebService<T> = apply { this.timeout = timeout }

    override fun run() {
        // Unthreaded, the listeners have been called by the time run returns.
        if (isThreaded) thread { call() } else call()
    }

    private fun call() {
        val response = try {
            post()
        } catch (e: IOException) {
            // The IOException's message may be null, and then so is the failure's.
            errorListener?.onWebServiceError(WebServiceFailedException(WebServiceExceptionType.WebUnknownError, e.message, e))
            return
        } catch (e: JsonParseException) {
            errorListener?.onWebServiceError(WebServiceFailedException(WebServiceExceptionType.WebUnknownError, "No JSON answer from $url", e))
            return
        }
        // Reached only after post returned a non-null answer.
        completeListener?.onWebServiceComplete(response)
    }

    private fun post(): T {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            // Session headers go first, so a set userAgent replaces any User-Agent among them.
            HttpHeaderFieldsManager.getInstance().getAllHttpHeaderFields().forEach { (name, value) -> connection.setRequestProperty(name, value) }
            userAgent?.let { connection.setRequestProperty("User-Agent", it) }
            requestProcessor.sendRequest(connection, form)
            // Reading responseCode sends the request; statuses of 400 and above go to the error
            // listener as an IOException.
            if (connection.responseCode >= 400) {
                throw IOException("HTTP ${connection.responseCode} from $url")
            }
            // Header names are case-insensitive; the status line has no name.
            val headers = connection.headerFields.filterKeys { it != null }.toSortedMap(String.CASE_INSENSITIVE_ORDER)
            // A null answer becomes JsonParseException, which call reports as no JSON answer.
            return responseProcessor.getResponse(connection.inputStream, headers) ?: throw JsonParseException("Empty answer from $url")
        } finally {
            // The response processor must have read the body fully before returning, since the
            // connection closes here.
            connection.disconnect()
        }
    }
}
