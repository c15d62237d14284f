/*
 * Carries the address for a forgot-password call, sent under the JSON key "email_address".
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    @Json(name = "email_address")
    val emailAddress: String? = null
)
