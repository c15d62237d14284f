/*
 * Models a password-status JSON object: links, environment, user, password policy, status and
 * last-change time. Each field is nullable and defaults to null, so any key missing from the
 * payload stays null.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResponse(
        @Json(name = "_links") val links: Links? = null,
        @Json(name = "environment") val environment: Environment? = null,
        @Json(name = "user") val user: UserId? = null,
        @Json(name = "passwordPolicy") val passwordPolicy: PasswordPolicyId? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "lastChangedAt") val lastChangedAt: String? = null
)
