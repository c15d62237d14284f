/*
 * Holds a postal address read from JSON, mapping locality to city, region to stateAbbreviation and
 * postalCode to zipCode; every field is null when absent.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "streetAddress")
    val streetAddress: String? = null,

    @Json(name = "locality")
    val city: String? = null,

    @Json(name = "region")
    val stateAbbreviation: String? = null,

    @Json(name = "postalCode")
    val zipCode: String? = null,

    @Json(name = "countryCode")
    val countryCode: String? = null
)
