/*
 * Request body carrying a recovery code and a new password, both optional and null when omitted.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    @Json(name = "recoveryCode") val recoveryCode: String? = null,
    @Json(name = "newPassword") val newPassword: String? = null
)
