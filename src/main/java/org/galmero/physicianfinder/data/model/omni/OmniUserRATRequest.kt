/*
 * Request body with one optional email field, sent under the JSON key "UserEmail" and null when
 * absent.
 */
package org.galmero.physicianfinder.data.model.omni

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmniUserRATRequest(
        @Json(name = "UserEmail")
        val userEmail: String? = null
)
