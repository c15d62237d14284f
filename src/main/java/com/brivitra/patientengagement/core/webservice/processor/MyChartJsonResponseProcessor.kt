package com.brivitra.patientengagement.core.webservice.processor

import com.brivitra.patientengagement.core.session.UserContext
import com.google.gson.Gson
import java.io.InputStream

/**
 * Reads a portal answer's JSON body as [responseClass], after taking the user's new token from its
 * headers.
 */
class MyChartJsonResponseProcessor<T>(private val responseClass: Class<T>, context: UserContext?) : MyChartResponseProcessor<T>(context) {
    override fun getResponse(inputStream: InputStream?, headerFields: Map<String, List<String>?>?): T? {
        handleMyChartHeaders(headerFields)
        return inputStream?.bufferedReader()?.use { Gson().fromJson(it, responseClass) }
    }
}
