package com.brivitra.patientengagement.core.webservice.processor

import java.io.InputStream

/**
 * Reads a web service's answer: its body and its headers.
 */
interface IWebResponseProcessor<T> {
    fun getResponse(inputStream: InputStream?, headerFields: Map<String, List<String>?>?): T?
}
