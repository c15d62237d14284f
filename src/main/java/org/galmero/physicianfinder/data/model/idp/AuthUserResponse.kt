/*
 * Holds the user profile claims read from a JSON response. Every property is nullable with a null
 * default, so a claim that is absent is read as null. Keys such as p1.region are single literal
 * names and not nested paths. The address claim is a nested object read as an AuthAddress.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This asks Moshi codegen to produce an adapter named AuthUserResponseJsonAdapter, which Moshi
 * finds by that name.
 */
@JsonClass(generateAdapter = true)
data class AuthUserResponse(
    @Json(name = "sub") val id: String? = null,
    @Json(name = "env") val environmentId: String? = null,
    @Json(name = "p1.region") val region: String? = null,
    @Json(name = "GalmeroEmail") val galmeroEmail: String? = null,
    @Json(name = "persistentId") val persistentId: String? = null,
    @Json(name = "myChartID") val myChartID: String? = null,
    @Json(name = "preferred_username") val username: String? = null,
    @Json(name = "org") val orgId: String? = null,
    @Json(name = "given_name") val firstName: String? = null,
    @Json(name = "middle_name") val middleName: String? = null,
    @Json(name = "family_name") val lastName: String? = null,
    @Json(name = "address") val address: AuthAddress? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "phone_number") val primaryPhone: String? = null,
    @Json(name = "mobilePhone") val mobilePhone: String? = null,
    @Json(name = "carrier") val carrier: String? = null,
    @Json(name = "plan") val plan: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null
)
