/*
 * Holds an optional year and month, both null when absent from the JSON.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Age(
    @Json(name = "year")
    val year: Int? = null,
    @Json(name = "month")
    val month : Int? = null
)
