/*
 * Holds a contact link's label, target, text and URL. It is Parcelable, and Moshi maps it from
 * capitalized JSON keys; every field defaults to null.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ContactLink(
    @Json(name = "AriaLabel")
    val ariaLabel: String? = null,
    @Json(name = "Target")
    val target: String? = null,
    @Json(name = "Text")
    val text: String? = null,
    @Json(name = "Url")
    val url: String? = null
) : Parcelable
