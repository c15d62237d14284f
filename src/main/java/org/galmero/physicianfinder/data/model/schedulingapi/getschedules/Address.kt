/*
 * Holds one decoded address from the schedules response. Only houseNumber may be null or absent.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val city: String,
    val houseNumber: String?,
    val postalCode: String,
    val state: State,
    val streetAddress: List<String>
)
