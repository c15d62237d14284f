/*
 * Describes a user-creation request body whose twelve optional fields each default to null.
 * Password, population, name and address are nested objects of their own types, and every JSON key
 * equals its property name.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserRequest(
    @Json(name = "email") val email: String? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "password") val password: Password? = null,
    @Json(name = "population") val population: Population? = null,
    @Json(name = "name") val name: Names? = null,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "primaryPhone") val primaryPhone: String? = null,
    @Json(name = "mobilePhone") val mobilePhone: String? = null,
    @Json(name = "carrier") val carrier: String? = null,
    @Json(name = "plan") val plan: String? = null
)
