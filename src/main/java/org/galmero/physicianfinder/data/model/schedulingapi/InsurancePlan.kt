/*
 * Holds one insurance plan; the carrier is untyped and may be absent.
 */
package org.galmero.physicianfinder.data.model.schedulingapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsurancePlan(
    val id: Int,
    val insuranceCarrier: Any?,
    val insuranceCarrierId: Int,
    val name: String
)
