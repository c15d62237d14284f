/*
 * Wraps the list of accomplishments, which becomes empty when the key is absent.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccomplishmentsResponse(
    val accomplishments: List<AccomplishmentItem> = emptyList()
)
