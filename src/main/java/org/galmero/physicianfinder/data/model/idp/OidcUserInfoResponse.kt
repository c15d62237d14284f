/*
 * Carries an OIDC userinfo response, in which the subject is required and the name, picture and
 * email claims may be null.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OidcUserInfoResponse(
    @Json(name = "sub") val sub: String,
    @Json(name = "name") val name: String?,
    @Json(name = "family_name") val lastName: String?,
    @Json(name = "given_name") val firstName: String?,
    @Json(name = "picture") val picture: String?,
    @Json(name = "email") val email: String?,
)
