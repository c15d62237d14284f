/*
 * Body of a user update: fourteen optional properties, all null by default. It mixes plain strings
 * with nested Names, Address and Password objects, each bound to the JSON key given in its @Json
 * annotation.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class because generateAdapter is true.
 */
@JsonClass(generateAdapter = true)
data class UpdateUserRequest(
    @Json(name = "name") val name: Names? = null,
    @Json(name = "email") val email : String? = null,
    @Json(name = "username")val username : String? = null,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "primaryPhone") val primaryPhone: String? = null,
    @Json(name = "mobilePhone")val mobilePhone: String? = null,
    @Json(name = "carrier") val carrier : String? = null,
    @Json(name = "plan")val plan : String? = null,
    @Json(name = "password")val password : Password? = null,
    @Json(name = "galmeroEmail")val galmeroEmail : String? = null,
    @Json(name = "persistentId")val persistentId : String? = null,
    @Json(name = "myChartID")val myChartID : String? = null)
