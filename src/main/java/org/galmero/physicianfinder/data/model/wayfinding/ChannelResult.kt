/*
 * Holds a decoded JSON object pairing an optional list of Channel entries with a ChannelNetwork.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelResult(

    @Json(name = "channels") val channels: List<Channel>?,
    @Json(name = "network") val network: ChannelNetwork?
)
