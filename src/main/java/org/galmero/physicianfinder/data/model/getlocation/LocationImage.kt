/*
 * Holds four optional strings for a location, each null when absent; Moshi code generation
 * produces its JSON adapter and @Parcelize its Parcelable implementation.
 */
package org.galmero.physicianfinder.data.model.getlocation

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationImage(
    @Json(name = "mobileImage")
    val mobileImage: String? = null,
    @Json(name = "slideImage")
    val slideImage: String? = null,
    @Json(name = "slideText")
    val slideText: String? = null,
    @Json(name = "slideTitle")
    val slideTitle: String? = null
): Parcelable
