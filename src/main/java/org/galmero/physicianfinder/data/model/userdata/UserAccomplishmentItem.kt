/*
 * Links a user profile to an accomplishment and holds the nested accomplishment, its id, the
 * achieved date as text and the record id. Every field is optional and defaults to null.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAccomplishmentItem(
    @Json(name = "accomplishment") val accomplishment: AccomplishmentItem? = null,
    @Json(name = "accomplishmentId") val accomplishmentId: String? = null,
    @Json(name = "achievedDate") val achievedDate: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "userProfileId") val userProfileId: String? = null
)
