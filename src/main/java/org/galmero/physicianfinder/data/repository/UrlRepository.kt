/*
 * Each member forwards to one AppConfig getter, often under another name. Scheduling reads the
 * MyChart booking URL, SSO login reads the MyChart SSO URL, and the map data URL and key read the
 * Gozio data location and places file name.
 */
package org.galmero.physicianfinder.data.repository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The remote URLs and the sign-in client id as [ProviderRepository] names them, read from the
 * app's [AppConfig].
 */
class UrlRepository : ProviderRepository, KoinComponent {
    private val appConfig: AppConfig by inject()

    /**
     * The block is handed to loadUrls as its callback, so when it runs is up to AppConfig.
     */
    override suspend fun runWhenReady(block: suspend () -> Unit) = appConfig.loadUrls(block)
    override fun getSchedulingBaseUrl() = appConfig.getMyChartBookingUrl()
    override fun getUrgentCareUrl() = appConfig.getUrgentCareUrl()
    override fun getEmergencyCareUrl() = appConfig.getEmergencyCareUrl()
    override fun getSsoLoginUrl() = appConfig.getMyChartSsoUrl()
    override fun getMapDataZipUrl() = appConfig.getGozioDataLocation()
    override fun getMapDataKey() = appConfig.getGozioPlacesFileName()
    /**
     * Read on each access rather than stored, so it follows whatever AppConfig currently returns.
     */
    override val clientId: String get() = appConfig.getIdpAuthClientId()
}
