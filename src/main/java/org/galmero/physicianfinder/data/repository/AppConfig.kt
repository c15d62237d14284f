package org.galmero.physicianfinder.data.repository

/**
 * The app's remote configuration: URLs, ids and keys that the key-value store may override.
 */
interface AppConfig {
    suspend fun loadUrls(callback: (suspend () -> Unit)?)
    fun getShareCareRatUrl(): String
    fun getGozioDiscoveryApi(): String
    fun getEmergencyCareUrl(): String
    fun getMyChartSsoUrl(): String
    fun getUrgentCareUrl(): String
    fun getGozioDiscoveryApiKey(): String
    fun getIdpAuthClientId(): String
    fun getGozioDataLocation(): String
    fun getMyChartBookingUrl(): String
    fun getGozioSelectedChannel(): String
    fun getGozioPlacesFileName(): String

    /** The sign-in client id that a token revocation names. */
    fun getClientId(): String

    /** The wayfinding discovery API's key, channel and URL. */
    fun storedToken(): String = getGozioDiscoveryApiKey()
    fun channelId(): String = getGozioSelectedChannel()
    fun baseUrl(): String = getGozioDiscoveryApi()
}
