/*
 * Holds a channel manifest parsed from JSON: channel ids and labels as string lists, language and
 * map entries, version numbers, a network name and a zip address, all nullable.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ChannelManifestResultJsonAdapter's options table and when branches must be edited along with any
 * key or type change here.
 */
@JsonClass(generateAdapter = true)
data class ChannelManifestResult(
    @Json(name = "channel_id")
    val channelId: List<String>?,
    @Json(name = "channel_label")
    val channelLabel: List<String>?,
    @Json(name = "environment_label")
    val environmentLabel: String?,
    @Json(name = "languages")
    val languages: List<ManifestLanguage>?,
    @Json(name = "maps")
    val maps: List<ManifestMap>?,
    @Json(name = "network_name")
    val networkName: String?,
    @Json(name = "schema_version")
    val schemaVersion: Int?,
    @Json(name = "supported_languages")
    val supportedLanguages: List<String>?,
    @Json(name = "version")
    val version: Int?,
    @Json(name = "zip_url")
    val zipUrl: String?
)
