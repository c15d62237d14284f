package com.brivitra.patientengagement.core.webservice.processor

import com.brivitra.patientengagement.core.session.UserContext
import java.io.InputStream

/**
 * Web service request processor which returns an input stream as a byte array.
 */
class DataResponseProcessor<T>(context: UserContext) : MyChartResponseProcessor<T>(context) {

    /**
     * Gives an input stream, convert it to byte array and return
     *
     * @param inputStream byte stream read from the network
     * @param headerFields headers of the server response, key-value
     * @return a value or object
     */
    override fun getResponse(inputStream: InputStream?, headerFields: Map<String, List<String>?>?): T? {
        // Token headers are handled before the body is read, so they are handled even when the
        // stream is null.
        handleMyChartHeaders(headerFields)
        // The whole body is read into memory, and the cast is unchecked, so a T other than
        // ByteArray fails where the caller uses the value.
        val response = inputStream?.readBytes()
        @Suppress("UNCHECKED_CAST")
        return response as T?
    }

}
