/*
 * Groups the ManifestData entries for one language string, and either field may be null.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManifestLanguage(

    @Json(name = "data") val data: List<ManifestData>?,
    @Json(name = "language") val language: String?
)
