/*
 * Failure kinds; WebService reports both caught errors as WebUnknownError.
 */
package com.brivitra.patientengagement.core.webservice

enum class WebServiceExceptionType {
    WebUnknownError
}
