/*
 * Wraps one optional type name string, which is null when missing; Moshi generates its JSON
 * adapter and @Parcelize its Parcelable code.
 */
package org.galmero.physicianfinder.data.model.getlocation

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationType(
    @Json(name = "typeName")
    val typeName: String? = null
): Parcelable
