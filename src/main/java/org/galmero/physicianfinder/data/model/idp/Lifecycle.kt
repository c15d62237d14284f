/*
 * Holds an optional status string that Moshi maps from the JSON key status.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lifecycle(
    @Json(name = "status") val status: String? = null
)
