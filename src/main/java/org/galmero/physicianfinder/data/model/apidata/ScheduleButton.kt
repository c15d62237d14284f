/*
 * Holds a schedule button's aria label, target, text and URL, each optional and null by default,
 * read from capitalized JSON keys and parcelable.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ScheduleButton (
    @Json(name = "AriaLabel") val ariaLabel: String? = null,

    @Json(name = "Target") val target: String? = null,
    @Json(name = "Text") val text: String? = null,

    @Json(name = "Url") val url: String? = null
) : Parcelable
