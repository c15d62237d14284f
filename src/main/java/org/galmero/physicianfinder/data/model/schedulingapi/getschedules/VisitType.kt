/*
 * Moshi model of a visit type, with all three properties required and idList read from the key
 * iDs.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitType(
    val displayName: String,
    @Json(name = "iDs")
    val idList: List<ID>,
    val name: String
)
