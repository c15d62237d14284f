/*
 * Wraps a password policy identifier, which defaults to null.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordPolicyId(
    @Json(name = "id")
    val id: String? = null
)
