package com.brivitra.patientengagement.core.mychartweb

import com.google.gson.annotations.SerializedName
import java.net.URLEncoder

/**
 * The server's answer to a login token request: the page that signs the web view in (a one-time
 * jump URL), either loaded as is or posted the SSO form data.
 */
class GetLoginTokenResponse(
    @SerializedName("RedirectURL") val redirectURL: String? = null,
    @SerializedName("IsSSOPost") val isSSOPost: Boolean = false,
    @SerializedName("SSOPostData") private val ssoPostData: Map<String, String>? = null
) {
    /** The SSO form data, URL-encoded as a form body. */
    fun getUriEncodedSsoPostData(): String =
        ssoPostData.orEmpty().entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
}
