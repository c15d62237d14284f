/*
 * Model for one prenatal video read from JSON, with each nullable property defaulting to null and
 * bound to a capitalized key by @Json.
 */
package org.galmero.physicianfinder.data.model.prenatal

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.Image

/**
 * Some property names differ from their keys: CallToAction fills primaryAction, CallToAction2
 * fills secondaryAction and VideoResource fills videoResourceId.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PrenatalVideo(
    @Json(name="AppliedTags")
    val appliedTags:List<String>? = null,
    @Json(name="CallToAction")
    val primaryAction:ApiCallToAction? = null,
    @Json(name="CallToAction2")
    val secondaryAction:ApiCallToAction? = null,
    @Json(name="Description")
    val description:String? = null,
    @Json(name="Image")
    val image:Image? = null,
    @Json(name="Title")
    val title:String? = null,
    @Json(name="VideoLength")
    val videoLength:String? = null,
    @Json(name="VideoResource")
    val videoResourceId:String? = null,
):Parcelable
