/*
 * Holds one key-value entry read from JSON with Moshi, each field nullable and defaulting to null,
 * and can travel in Android bundles through Parcelize.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi finds the generated adapter by the name AdoKeyValueResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AdoKeyValueResponse(
        @Json(name = "etag")
        val eTag: String? = null,
        @Json(name = "key")
        val key: String? = null,
        @Json(name = "label")
        val label : String? = null,
        @Json(name = "value")
        val value: String? = null,
        @Json(name = "locked")
        val locked: Boolean? = null,
        @Json(name = "last_modified")
        val lastModified: String? = null,
) : Parcelable
