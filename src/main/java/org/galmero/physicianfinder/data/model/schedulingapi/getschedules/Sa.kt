/*
 * Holds a string id paired with an integer weighted value.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sa(
    val id: String,
    val weighted: Int
)
