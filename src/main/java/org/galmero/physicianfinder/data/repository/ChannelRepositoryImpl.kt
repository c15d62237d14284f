/*
 * Fetches the latest channel and a channel's data file manifest through the injected ChannelApi,
 * turning each response into an ApiResult. getChannels reads the channel id and base URL from
 * AppConfig, builds a query URL and sends it with the stored token. getChannelManifest passes its
 * given URL straight to the API. Both run inside execute under a label, and both convert the
 * response with the injected DataModel. Koin resolves each injected dependency lazily, on first
 * use.
 */
package org.galmero.physicianfinder.data.repository

import android.net.Uri
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.ChannelApi
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.execute
import org.galmero.physicianfinder.data.model.mapResult
import org.galmero.physicianfinder.data.model.wayfinding.ChannelManifestResult
import org.galmero.physicianfinder.data.model.wayfinding.ChannelResult

/**
 * Connects to the channel API to retrieve the latest channel and its data file manifest.
 */

class ChannelRepositoryImpl : ChannelRepository, KoinComponent {

    private val networkApi: ChannelApi by inject()
    private val channelStore: AppConfig by inject()
    private val modelStore: DataModel by inject()

    /**
     * This is a getter, so the token is read from AppConfig again on every access rather than
     * cached.
     */
    private val storedToken: String get() = channelStore.storedToken()

    /**
     * appendQueryParameter encodes each key and value and adds them after any query the base URL
     * already has. The map keeps insertion order, so the result looks like
     * base?channelId=7&publishVersion=latest.
     */
    private fun buildUrl(baseUrl: String, params: Map<String, String>): String {
        val uri = Uri.parse(baseUrl).buildUpon().apply {
            params.forEach { (key, value) ->
                appendQueryParameter(key, value)
            }
        }
        return uri.build().toString()
    }

    override suspend fun getChannels(): ApiResult<ChannelResult> = execute("getLatestChannelById") {
        val channelId = channelStore.channelId()
        val baseUrl = channelStore.baseUrl()
        val url = buildUrl(baseUrl, mapOf("channelId" to channelId, "publishVersion" to "latest"))

        val response = networkApi.fetchChannel("application/json", storedToken, url)
        // The successful value is wrapped again as ApiResult.Success.
        response.toApiResult(modelStore).mapResult { ApiResult.Success(it) }
    }

    /**
     * Unlike getChannels, no token or built URL is passed here; the manifest URL that the channel
     * published is fetched as it is.
     */
    override suspend fun getChannelManifest(manifestUrl: String): ApiResult<ChannelManifestResult> = execute("getLatestDataFileDownloadUrl") {
        val response = networkApi.fetchChannelManifest(manifestUrl = manifestUrl)
        response.toApiResult(modelStore).mapResult { ApiResult.Success(it) }
    }

    companion object
}
