/*
 * Holds a provider's display name and its identifier list, which is read from the JSON key "iDs".
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Provider(
    val displayName: String,
    @Json(name = "iDs")
    val idList: List<ID>
)
