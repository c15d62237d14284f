/*
 * Holds a token reply with access, ID and refresh tokens, token type and expires_in value, read
 * from JSON and passed on as a Parcelable; absent fields are null.
 */
package org.galmero.physicianfinder.data.model.idp

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AccessTokensResponse(
  @Json(name = "access_token") val accessToken: String? = null,
  @Json(name = "id_token") val idToken: String? = null,
  @Json(name = "refresh_token") val refreshToken: String? = null,
  @Json(name = "token_type") val tokenType: String? = null,
  @Json(name = "expires_in") val expiresIn: Long? = null
) : Parcelable
