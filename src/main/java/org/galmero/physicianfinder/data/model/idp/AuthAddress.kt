/*
 * Holds an address whose five parts are all optional; the postal code travels under the key
 * postal_code.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthAddress(
    @Json(name = "streetAddress") val streetAddress: String? = null,
    @Json(name = "locality") val city: String? = null,
    @Json(name = "region") val stateAbbreviation: String? = null,
    @Json(name = "postal_code") val zipCode: String? = null,
    @Json(name = "countryCode") val countryCode: String? = null
)
