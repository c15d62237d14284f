/*
 * Carries the current and new password as a JSON request body, with both fields optional and null
 * by default.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "currentPassword") val currentPassword: String? = null,
    @Json(name = "newPassword") val newPassword: String? = null
)
