/*
 * Holds an access-token reply read from JSON and passed between Android components as a
 * Parcelable; each field is null when its key is absent.
 */
package org.galmero.physicianfinder.data.model.idp

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AccessTokenResponse(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "token_type") val tokenType: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null,
) : Parcelable
