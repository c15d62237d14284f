/*
 * Holds one question text and its rating as optional strings, both null when absent, for Moshi
 * JSON and Parcel transport.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "question")
    val question: String? = null,

    @Json(name = "rating")
    val rating: String? = null
) : Parcelable
