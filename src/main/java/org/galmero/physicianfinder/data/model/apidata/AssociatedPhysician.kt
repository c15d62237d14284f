/*
 * Content text and Image pair, both defaulting to null, that is Parcelable and has a generated
 * Moshi adapter.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AssociatedPhysician (
        @Json(name = "Content")
        val content: String? = null,
        @Json(name = "Image")
        val image: Image? = null
) : Parcelable
