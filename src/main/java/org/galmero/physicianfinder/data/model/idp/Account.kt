/*
 * Holds an account's canAuthenticate flag and status string read from JSON; both are null when
 * absent.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "canAuthenticate") 
    val canAuthenticate: Boolean? = null,

    @Json(name = "status")
    val status: String? = null
)
