/*
 * Holds a publish record's client type, data spec version, manifest URL and publish version, each
 * allowed to be null.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Published(
  @Json(name = "clientType")
  val clientType: String?,
  @Json(name = "dataSpecVersion")
  val dataSpecVersion: Int?,
  @Json(name = "manifestUrl")
  val manifestUrl: String?,
  @Json(name = "publishVersion")
  val publishVersion: Int?
)
