package com.brivitra.patientengagement.core.webservice

/** A web service call that failed: the server could not be reached or gave no usable answer. */
class WebServiceFailedException(
    val type: WebServiceExceptionType,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
