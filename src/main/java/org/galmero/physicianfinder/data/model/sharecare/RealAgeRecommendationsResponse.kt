/*
 * Wraps a list of recommendations under the key status, empty when absent.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealAgeRecommendationsResponse(
    val status: List<RealAgeRecommendation> = emptyList()
)
