/*
 * Moshi model of a state, where only abbreviation is non-null.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class State(
    val abbreviation: String,
    val number: String?,
    val title: String?
)
