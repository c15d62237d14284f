package org.galmero.physicianfinder.data.model

/**
 * Either Success with non-null data or a Failure. Failure extends ApiResult<Nothing>, so one
 * failure instance fits any result type.
 */
sealed class ApiResult<out SUCCESS_TYPE> {
    data class Success<SUCCESS_TYPE : Any>(val data: SUCCESS_TYPE) :
        ApiResult<SUCCESS_TYPE>() {
        /** Callers read the result under this name too. */
        val value: SUCCESS_TYPE get() = data
    }

    /**
     * statusCode stays null unless a subtype passes one; only GeneralFailure and Server forward a
     * code.
     */
    sealed class Failure(val statusCode: Int? = null) :
        ApiResult<Nothing>() {

        /**
         * Used when a [java.util.concurrent.CancellationException] is caught.
         */
        data class CoroutineCancellation(private val message: String) : Failure()

        /**
         * Used when [exceptionToFailure] is unable to map an exception to any
         * of the other failure types.
         */
        data class GeneralFailure(
            val message: String,
            private val code: Int? = null
        ) :
            Failure(code)

        object Unspecified : Failure()

        /** A failure raised by the app itself, with its message. */
        data class Error(val message: String) : Failure()

        /** A failure raised by the app itself, with the text shown to the user. */
        data class ErrorDetails(val errorString: String) : Failure()

        /**
         * Used when a [java.net.SocketException] or
         * [java.io.InterruptedIOException] is caught.
         */
        data class NetworkTimeoutFailure(val exception: java.lang.Exception) :
            Failure()

        /**
         * Failure reported by the server, with its [ServerError] and status code.
         */
        data class Server(
            val error: ServerError?, private val code: Int?
        ) : Failure(code)
    }
}
