/*
 * Moshi model for a reply with optional `_links`, `count` and `size` fields, each defaulting to
 * null.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserExistsResponse (
    @Json(name = "_links") val links: Links? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "size") val size: Int? = null
)
