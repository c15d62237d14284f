/*
 * Holds an event image's path, alt text and title. It is Parcelable and read by Moshi from
 * same-named JSON keys, with each field defaulting to null.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EventImage(
    @Json(name = "imagePath")
    val imagePath: String? = null,
    @Json(name = "imageAlt")
    val imageAlt: String? = null,
    @Json(name = "imageTitle")
    val imageTitle: String? = null
) : Parcelable
