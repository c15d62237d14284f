/*
 * Holds the two account identifiers returned when a user is created; either one may be absent,
 * which gives null.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareCareCreateUserResponse(
    @Json(name = "accountId") val accountId: String? = null,
    @Json(name = "partnerAccountId") val partnerAccountId: String? = null,
)
