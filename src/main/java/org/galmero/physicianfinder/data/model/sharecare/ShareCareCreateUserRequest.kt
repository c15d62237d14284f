/*
 * Holds the fields sent to create a user. Every field is nullable and defaults to null, so a
 * partly filled request can be built, and each one maps to its JSON name.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareCareCreateUserRequest(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "gender") val gender: ShareCareGender? = null,
    @Json(name = "partnerAccountId") val partnerAccountId: String? = null,
)
