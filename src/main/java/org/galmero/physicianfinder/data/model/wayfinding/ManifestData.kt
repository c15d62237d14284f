/*
 * One element of ManifestLanguage.data, made of four nullable strings, with eTag mapped to the
 * JSON key etag.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManifestData(

    @Json(name = "etag") val eTag: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "url") val url: String?
)
