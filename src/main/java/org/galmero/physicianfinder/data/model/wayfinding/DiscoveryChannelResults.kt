/*
 * Holds a decoded JSON object pairing the available channels list with a Network of id and name.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoveryChannelResults(

    @Json(name = "availableChannels") val availableChannels: List<AvailableChannel>?,
    @Json(name = "network") val network: Network?
)
