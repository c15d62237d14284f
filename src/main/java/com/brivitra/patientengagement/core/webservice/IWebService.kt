package com.brivitra.patientengagement.core.webservice

/**
 * One call to a portal web service. Set the listeners, then [run] it; a threaded call runs off the
 * caller's thread and calls its listeners there.
 */
interface IWebService<T> {
    fun interface CompleteListener<T> {
        fun onWebServiceComplete(response: T)
    }

    fun interface ErrorListener {
        fun onWebServiceError(error: WebServiceFailedException?)
    }

    fun setCompleteListener(listener: CompleteListener<T>): IWebService<T>

    fun setErrorListener(listener: ErrorListener): IWebService<T>

    fun setIsThreaded(isThreaded: Boolean): IWebService<T>

    /** The connect and read timeout, in milliseconds. */
    fun setTimeout(timeout: Int): IWebService<T>

    fun run()
}
