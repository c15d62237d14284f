/*
 * Holds four optional strings for a registration link, each read from a capitalized JSON key, and
 * can be passed through an Android Parcel.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RegistrationLink(
    @Json(name = "AriaLabel")
    val ariaLabel: String? = null,
    @Json(name = "Target")
    val target: String? = null,
    @Json(name = "Text")
    val text: String? = null,
    @Json(name = "Url")
    val url: String? = null
) : Parcelable
