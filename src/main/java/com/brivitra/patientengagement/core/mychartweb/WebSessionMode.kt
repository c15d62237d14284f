/*
 * Lists web session modes, each with a mode string, expected last path segments, segments to
 * ignore and whether its redirect URL may be cached. Cached URLs live in one shared map keyed by
 * mode string.
 */
package com.brivitra.patientengagement.core.mychartweb

enum class WebSessionMode(val mode: String, val lastPathSegments: Array<String>, private val canCacheDirectUrl: Boolean, vararg ignorePathSegments: String) {
    INIT_MODE("keepalive", arrayOf("inside.asp", "keepalive"), false, "communityCookieCheck.asp", "mobilepassthrough"),
    LOGOUT("logout", arrayOf("default.asp", "login"), false, "bye.asp"),
    KEEP_ALIVE("keepalive", arrayOf("keepalive"), true),
    KEEP_ALIVE_ASP("keepaliveasp", arrayOf("keepalive.asp"), true),
    PROXY_SWITCH("proxyswitch", arrayOf("inside.asp", "keepalive"), true, "communityCookieCheck.asp", "mobilepassthrough");

    companion object {
        private val _cachedDirectUrls: MutableMap<String, String> = HashMap()

        @JvmStatic
        fun clearCachedDirectUrls() {
            _cachedDirectUrls.clear()
        }
    }

    val ignorePathSegments: Set<String> = ignorePathSegments.toSet()

    fun cacheDirectUrl(url: String) {
        // INIT_MODE and KEEP_ALIVE share the key "keepalive", and only KEEP_ALIVE can write it, so
        // INIT_MODE reads whatever KEEP_ALIVE stored.
        if (canCacheDirectUrl) { _cachedDirectUrls[mode] = url }
    }

    val cachedRedirectURL : String?
        get() = _cachedDirectUrls[mode]

    val isKeepAlive: Boolean
        get() = this == KEEP_ALIVE || this == KEEP_ALIVE_ASP
}
