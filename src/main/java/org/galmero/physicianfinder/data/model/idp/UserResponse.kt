/*
 * Moshi model of a user record with 26 optional properties, covering identity and contact details,
 * lifecycle, password and enabled flags. Every property is nullable with a null default, so a JSON
 * object that lacks any key still parses and leaves that property null. JSON names match the
 * property names, except `_links`, which maps to `links`.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * dateOfBirth, createdAt and updatedAt stay raw strings. No parsing or format check happens here,
 * so callers must interpret them.
 */
@JsonClass(generateAdapter = true)
data class UserResponse (
    @Json(name = "_links") val links: Links? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "environment") val environment: Environment? = null,
    @Json(name = "account") val account: Account? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "galmeroEmail") val galmeroEmail: String? = null,
    @Json(name = "persistentId") val persistentId: String? = null,
    @Json(name = "myChartID") val myChartID: String? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "password") val password: Password? = null,
    @Json(name = "population") val population: Population? = null,
    @Json(name = "identityProvider") val identityProvider: Type? = null,
    @Json(name = "lifecycle") val lifecycle: Lifecycle? = null,
    @Json(name = "name") val name: Names? = null,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "primaryPhone") val primaryPhone: String? = null,
    @Json(name = "mobilePhone") val mobilePhone: String? = null,
    @Json(name = "carrier") val carrier: String? = null,
    @Json(name = "plan") val plan: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "enabled") val enabled: Boolean? = null,
    @Json(name = "mfaEnabled") val mfaEnabled: Boolean? = null,
    @Json(name = "verifyStatus") val verifyStatus: String? = null
)
