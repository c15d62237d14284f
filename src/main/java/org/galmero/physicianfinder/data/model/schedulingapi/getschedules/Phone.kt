/*
 * A phone number with its type, both strings, parsed by a Moshi adapter.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Phone(
    val number: String,
    val type: String
)
