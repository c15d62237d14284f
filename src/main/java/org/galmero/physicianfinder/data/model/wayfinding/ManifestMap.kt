/*
 * Like ManifestData without type: nullable etag, name and url strings, with eTag bound to the key
 * etag.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManifestMap(

    @Json(name = "etag") val eTag: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?
)
