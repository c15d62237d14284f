/*
 * Model wrapping one optional string serialized under the JSON key type.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Type(@Json(name = "type") val type: String? = null){
 }
