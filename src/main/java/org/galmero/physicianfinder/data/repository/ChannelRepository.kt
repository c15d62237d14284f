/*
 * Declares the channel lookup contract: one suspend call fetches the channel list and one fetches
 * a manifest from a given URL, each returning an ApiResult.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.wayfinding.ChannelManifestResult
import org.galmero.physicianfinder.data.model.wayfinding.ChannelResult

interface ChannelRepository {
    suspend fun getChannels(): ApiResult<ChannelResult>
    suspend fun getChannelManifest(manifestUrl: String): ApiResult<ChannelManifestResult>
}

/** The discovery service as the wayfinding repository names it. */
typealias DiscoveryRepository = ChannelRepository
