package org.galmero.physicianfinder.data.repository

/**
 * The remote configuration as the screens and services read it; [AppConfigRepository] serves it.
 */
interface ProviderRepository {
    /** Loads the remote values, then runs [block]. */
    suspend fun runWhenReady(block: suspend () -> Unit)
    fun getSchedulingBaseUrl(): String
    fun getUrgentCareUrl(): String
    fun getEmergencyCareUrl(): String
    fun getSsoLoginUrl(): String
    fun getMapDataZipUrl(): String
    fun getMapDataKey(): String

    /** The client id of the identity provider's app registration. */
    val clientId: String
}
