/*
 * Holds a list of accomplishment items, empty when JSON omits the key.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAccomplishmentsResponse(
    val accomplishments: List<UserAccomplishmentItem> = emptyList()
)
