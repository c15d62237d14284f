/*
 * Holds one insurance carrier record that Moshi maps to and from JSON.
 */
package org.galmero.physicianfinder.data.model.schedulingapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCarrier(
    val id: Int,
    val isCommercial: Boolean,
    val name: String,
    val type: Int
)
