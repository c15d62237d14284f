/*
 * Carries one recommendation's optional benefit cost, body text and teaser, each null when missing
 * from the JSON.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealAgeRecommendation(
    @Json(name = "benefitCost")
    val benefitCost: ShareCareBenefitCost? = null,
    @Json(name = "body")
    val body: String? = null,
    @Json(name = "teaser")
    val teaser : String? = null
)
