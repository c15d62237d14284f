package com.brivitra.patientengagement.core.webservice.processor

import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.webservice.annotation.TokenType

/**
 * [MyChartResponseProcessor] `Abstract Class` implements [IWebResponseProcessor], and does
 * processing that is required for all myChart responses, such as looking for authentication tokens in headers
 */
abstract class MyChartResponseProcessor<T>() : IWebResponseProcessor<T> {

    /**
     * User context used for handling tokens, if any
     */
    private var _context : UserContext? = null

    /**
     * Constructor for response processor
     * @param context User context for handling tokens
     */
    constructor(context: UserContext?) : this() {
        _context = context
    }

    /**
     * Searches the headers for the NEW_TOKEN_HEADER_KEY, if present, returns the associated value
     *
     * @param headerFields headers of the server response, key-value
     * @return The authentication token if present, null otherwise
     */
    private fun getNewAuthenticationToken(headerFields: Map<String, List<String>?>?) : String? {
        // A null map, a missing key, a null value list or an empty list all yield null.
        if (headerFields != null) {
            // The lookup is by exact key, so it only hits if the map stores the header under this
            // spelling and case.
            if (headerFields.containsKey(NEW_TOKEN_HEADER_KEY)) {
                val headerValue = headerFields[NEW_TOKEN_HEADER_KEY]
                if (headerValue != null && headerValue.isNotEmpty()) {
                    // Only the first value is used; any repeated header values are ignored.
                    return headerValue[0]
                }
            }
        }
        return null
    }

    /**
     * Handles the myChart headers of a HttpResponse
     * @param headerFields headers of the server response, key-value
     */
    fun handleMyChartHeaders(headerFields: Map<String, List<String>?>?) {

        // A null or whitespace-only token is dropped, so the stored token is never cleared this
        // way.
        val newAuthToken: String? = getNewAuthenticationToken(headerFields)

        //Make sure it's a valid token
        if (!StringUtils.isNullOrWhiteSpace(newAuthToken)) {
            //If we have a user, we are no longer in pre-anonymous mode.  Set the token
            if (_context?.user != null) {
                // setToken is posted to the main thread, so it runs after this method returns.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    // The user is read again when the post runs, so if it is gone by then, the
                    // token is dropped.
                    _context?.user?.setToken(newAuthToken!!, TokenType.MyChart)
                }
            }
            //If we don't have a user, we are in pre-anonymous mode.  Ignore token.
        }
    }

    companion object {
        private const val NEW_TOKEN_HEADER_KEY = "X-Epic-Authenticator"
    }
}
