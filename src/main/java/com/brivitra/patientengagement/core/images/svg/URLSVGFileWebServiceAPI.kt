/*
 * Builds a web service that issues a GET to the given URL and turns the whole response body into
 * an SVGFile. The one shared instance comes from the companion object.
 */
package com.brivitra.patientengagement.core.images.svg

import com.brivitra.patientengagement.core.webservice.IWebService
import com.brivitra.patientengagement.core.webservice.WebProcessorProvider
import com.brivitra.patientengagement.core.webservice.WebService
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat
import com.brivitra.patientengagement.core.webservice.processor.IWebResponseProcessor
import com.brivitra.patientengagement.svgrasterizer.SVGFile
import java.io.InputStream

/**
 * Fetches an SVG library (the organization's branded images) by its address, off the caller's
 * thread.
 */
class URLSVGFileWebServiceAPI private constructor() {
    /**
     * Each call makes a new WebService with the URL, the GET request processor and a response
     * processor. The caller then owns that service.
     */
    fun getSVGFile(url: String): IWebService<SVGFile> =
        WebService<SVGFile>(true).also { service ->
            service.url = url
            service.requestProcessor = WebProcessorProvider.getRequestProcessor(RequestFormat.Get)
            service.responseProcessor = object : IWebResponseProcessor<SVGFile> {
                // A null stream yields null. Otherwise the stream is read fully as UTF-8 text,
                // Kotlin's bufferedReader default, and closed by use before the text goes to
                // SVGFile.
                override fun getResponse(inputStream: InputStream?, headerFields: Map<String, List<String>?>?): SVGFile? =
                    inputStream?.bufferedReader()?.use { SVGFile(it.readText()) }
            }
        }

    companion object {
        /**
         * Created once when the companion loads. getApi returns this instance, so its result is
         * never null.
         */
        private val api = URLSVGFileWebServiceAPI()

        @JvmStatic
        fun getApi(): URLSVGFileWebServiceAPI? = api
    }
}
