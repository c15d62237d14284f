/*
 * Holds a thumbnail image's alt text, path and title, each optional and null by default, read from
 * capitalized JSON keys and parcelable.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ThumbnailImage (
    @Json(name = "ImageAlt") val imageAlt: String? = null,

    @Json(name = "ImagePath") val imagePath: String? = null,

    @Json(name = "ImageTitle") val imageTitle: String? = null
) : Parcelable
