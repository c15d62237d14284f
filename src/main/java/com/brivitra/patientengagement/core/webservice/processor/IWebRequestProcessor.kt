package com.brivitra.patientengagement.core.webservice.processor

import java.net.HttpURLConnection

/**
 * Sends a web service request's values on its connection.
 */
interface IWebRequestProcessor {
    fun sendRequest(connection: HttpURLConnection, form: Map<String, String?>)
}
