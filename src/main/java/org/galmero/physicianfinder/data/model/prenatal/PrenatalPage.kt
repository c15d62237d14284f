/*
 * Model for one prenatal page, filled from JSON whose capitalized keys are bound to properties by
 * @Json.
 */
package org.galmero.physicianfinder.data.model.prenatal

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard

@Parcelize
@JsonClass(generateAdapter = true)
data class PrenatalPage(
    @Json(name="Content")
    val content:String? = null,
    @Json(name="ContentTaxonomyTags")
    val contentTaxonomyTags:List<String>? = null,
    @Json(name="GlobalSearchCard")
    val globalSearchCard:GlobalSearchCard? = null,
    @Json(name="Name")
    val name:String? = null,
    @Json(name="Tags")
    val tags:List<String>? = null,
):Parcelable
