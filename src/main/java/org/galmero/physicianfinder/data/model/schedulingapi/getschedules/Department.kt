/*
 * Holds one department with its address, identifiers, phones and an untyped, nullable providers
 * value.
 */
package org.galmero.physicianfinder.data.model.schedulingapi.getschedules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Department(
    val address: Address,
    @Json(name = "iDs")
    val idList: List<ID>,
    val name: String,
    val phones: List<Phone>,
    val providers: Any?
)
