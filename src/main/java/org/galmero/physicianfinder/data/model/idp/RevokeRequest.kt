/*
 * Request body holding one optional token, which is null when the JSON omits it.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevokeRequest(
    @Json(name = "token") val token: String? = null
)
