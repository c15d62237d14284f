package com.brivitra.patientengagement.core.mychartweb

/**
 * The HTTP header fields that every portal request carries, web service calls and web view page
 * loads alike (such as the session's authorization).
 */
class HttpHeaderFieldsManager private constructor() {
    private val fields = LinkedHashMap<String, String>()

    @Synchronized
    fun setHttpHeaderField(name: String, value: String?) {
        if (value == null) fields.remove(name) else fields[name] = value
    }

    @Synchronized
    fun getAllHttpHeaderFields(): Map<String, String> = HashMap(fields)

    companion object {
        /** The field that carries the signed-in session to the portal. */
        const val AUTHORIZATION = "Authorization"
        private val INSTANCE = HttpHeaderFieldsManager()

        @JvmStatic
        fun getInstance(): HttpHeaderFieldsManager = INSTANCE
    }
}
