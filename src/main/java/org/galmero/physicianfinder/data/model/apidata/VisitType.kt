/*
 * Holds a visit type's id, type name, slot block type, priority, category and provider id type,
 * read from lowercase or camel-case JSON keys; every field is optional and defaults to null.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisitType (
    @Json(name = "id") val id: Int? = null,

    @Json(name = "type") val type: String? = null,

    @Json(name = "slotBlockType") val slotBlockType: String? = null,

    @Json(name = "priority") val priority: Int? = null,

    @Json(name = "category") val category: String? = null,

    @Json(name = "providerIdType") val providerIdType: String? = null

) : Parcelable
