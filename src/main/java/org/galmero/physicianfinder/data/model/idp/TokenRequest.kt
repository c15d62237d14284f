/*
 * Request body for a token call: four optional strings, each defaulting to null, serialized under
 * snake_case JSON keys such as grant_type and redirect_uri.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRequest (@Json(name = "grant_type") val grantType : String? = null,
                         @Json(name = "client_id") val clientId : String?= null,
                         @Json(name = "code")val code : String?= null,
                         @Json(name = "redirect_uri")val redirectUri : String?= null)
