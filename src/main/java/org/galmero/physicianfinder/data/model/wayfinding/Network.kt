/*
 * Id and name pair, both nullable, carried in DiscoveryChannelResults.network.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Network(

    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
)
