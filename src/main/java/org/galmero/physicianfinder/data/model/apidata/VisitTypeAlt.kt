/*
 * Carries the same six fields as VisitType but maps them from capitalized JSON keys such as ID and
 * SlotBlockType, so that key style reads into a parcelable object with null defaults.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisitTypeAlt (
    @Json(name = "ID") val id: Int? = null,

    @Json(name = "Type") val type: String? = null,

    @Json(name = "SlotBlockType") val slotBlockType: String? = null,

    @Json(name = "Priority") val priority: Int? = null,

    @Json(name = "Category") val category: String? = null,

    @Json(name = "ProviderIdType") val providerIdType: String? = null
) : Parcelable
