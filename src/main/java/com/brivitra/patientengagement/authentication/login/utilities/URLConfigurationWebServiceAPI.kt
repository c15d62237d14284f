/*
 * Both public loaders end in the private get, which sends a GET request and hands the result back
 * through a Handler on the main looper. They differ only in how they build the address and which
 * processor parses the reply: a JSON processor for the server's login information, and
 * ConfigurationFileProcessor for the configuration file.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.core.webservice.UserAgentProvider
import com.brivitra.patientengagement.core.webservice.WebProcessorProvider
import com.brivitra.patientengagement.core.webservice.WebService
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat
import com.brivitra.patientengagement.core.webservice.processor.IWebResponseProcessor
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor
import java.net.URLEncoder

/**
 * Loads an organization's login configuration: the login information of a server with a
 * pre-login build (its interconnect), or the XML configuration file at the phonebook's address.
 * Answers come on the main thread.
 */
internal object URLConfigurationWebServiceAPI {
    interface ILoadingListener {
        fun onSuccess(configFile: LoginConfigurationFile)

        fun onFailure()
    }

    fun loadConfigFileFromIC(serverUrl: String, websiteName: String?, onSuccess: (GetLoginInformationResponse?) -> Unit, onFailure: () -> Unit) {
        val url = serverUrl + "api/getLoginInformation?website=" + URLEncoder.encode(websiteName.orEmpty(), "UTF-8")
        get(url, MyChartJsonResponseProcessor(GetLoginInformationResponse::class.java, null), onSuccess, onFailure)
    }

    /**
     * Turns the listener into the callback pair that get takes, so the listener is also called on
     * the main thread.
     */
    fun loadConfigFile(url: String, listener: ILoadingListener) {
        get(url, ConfigurationFileProcessor(), { listener.onSuccess(it) }, { listener.onFailure() })
    }

    /**
     * The Handler is bound to the main looper rather than to the calling thread, so the result
     * reaches the main thread whichever thread calls get or runs the request.
     */
    private fun <T> get(url: String, processor: IWebResponseProcessor<T>, onSuccess: (T) -> Unit, onFailure: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val webService = WebService<T>(true)
        webService.url = url
        webService.userAgent = UserAgentProvider.getInstance().userAgentString
        webService.requestProcessor = WebProcessorProvider.getRequestProcessor(RequestFormat.Get)
        webService.responseProcessor = processor
        // post only queues each callback, so a callback never runs inside run() itself, even when
        // get is called on the main thread.
        webService.setCompleteListener { response -> main.post { onSuccess(response) } }
            .setErrorListener { main.post { onFailure() } }
        webService.run()
    }
}
