/*
 * Holds the app's configuration values (web view URLs, sign-in identifiers and wayfinding data
 * settings). Each value starts from a default read from the injected networking config when the
 * object is built. loadUrls can then replace each value with a remotely stored one. It launches
 * one coroutine per key in the shared app scope and passes all of them to joinJobs before calling
 * the optional callback. The getters just return whichever value each field holds at that moment,
 * so callers that read before loadUrls has run see the defaults.
 */
package org.galmero.physicianfinder.data.repository

import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.ApiConfig
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.util.joinJobs

class AppConfigRepository : AppConfig, KoinComponent {

    /**
     * Source of the remote overrides; fetchConfigValue is the only place it is queried.
     */
    private val keyValueService: AdoKeyValueStore by inject()

    /**
     * Every lookup in loadUrls is launched in this scope, so the lookups live and are cancelled
     * with it rather than with the caller of loadUrls.
     */
    private val coroutineProvider: AppCoroutineScope by inject()

    /**
     * Koin's inject() resolves lazily, but the default initializers below read this during
     * construction, so ApiConfig must already be registered when this repository is created.
     */
    private val networkingConfig: ApiConfig by inject()

    /**
     * Built by appending a fixed path and query to the base web view URL; a base value B yields B
     * followed by "/Scheduling/OnMyWay/Widget?...".
     */
    private val urgentCareDefaultUrl =
        networkingConfig.myChartWebViewUrl + "/Scheduling/OnMyWay/Widget?dispGroups=11,12,13,14,15,16,17,18,19,20,21,22,24,25,26,27"

    private val emergencyCareDefaultUrl =
        networkingConfig.myChartWebViewUrl + "/Scheduling/OnMyWay/Widget?dispGroups=1,2,4,5,6,7,8,9,10"

    private val myChartBookingDefaultUrl =
        networkingConfig.myChartWebViewUrl + "/OpenScheduling/Standalone"

    // Replaces the deeplink placeholder with the app's own scheme
    private val shareCareRatDefaultUrl =
        networkingConfig.shareCareConfig.ratUrl.replace(
            "shareCareDeeplink",
            "sharecare://org.galmero.physicianfinder"
        )

    /**
     * Same token substitution as the field above: replace swaps every occurrence of the token, and
     * a URL without it is left unchanged.
     */
    private val myChartSsoDefaultUrl =
        networkingConfig.myChartConfig.ssoUrl.replace(
            "mychartDeeplink",
            "mychart://org.galmero.physicianfinder"
        )

    /**
     * These defaults are copied once from the networking config at construction, and
     * fetchConfigValue falls back to them whenever a remote lookup gives nothing usable.
     */
    private val ssoEnvironmentIdDefault = networkingConfig.pingConfig.environmentID

    private val ssoPopulationIdDefault = networkingConfig.pingConfig.populationID

    private val authClientIdDefault = networkingConfig.pingConfig.authClientID

    private val authClientSecretDefault = networkingConfig.pingConfig.authClientSecret

    private val idpAuthClientIdDefault = networkingConfig.msEntraConfig.authClientId

    private val idpExtensionIdDefault = networkingConfig.msEntraConfig.extFieldId

    private val gozioDataUrlDefault = networkingConfig.wayfindingConfig.gozioDataUrl

    private val gozioDataFileNameDefault = networkingConfig.wayfindingConfig.gozioDataFileName

    private val gozioPlacesFileNameDefault = networkingConfig.wayfindingConfig.gozioPlacesFileName

    private val gozioDiscoveryApiDefault = networkingConfig.wayfindingConfig.gozioDiscoveryUrl

    private val gozioDiscoveryApiKeyDefault = networkingConfig.wayfindingConfig.gozioDiscoveryClientKey

    private val gozioSelectedChannelDefault = networkingConfig.wayfindingConfig.gozioDiscoveryChannel

    /**
     * The current values start equal to their defaults, so each getter returns a usable value even
     * if loadUrls never runs or every lookup fails.
     */
    private var urgentCareUrl = urgentCareDefaultUrl

    private var emergencyCareUrl = emergencyCareDefaultUrl

    private var myChartBookingUrl = myChartBookingDefaultUrl

    private var shareCareRatUrl = shareCareRatDefaultUrl

    private var myChartSsoUrl = myChartSsoDefaultUrl

    private var ssoEnvironmentId = ssoEnvironmentIdDefault

    private var ssoPopulationId = ssoPopulationIdDefault

    private var authClientId = authClientIdDefault

    private var authClientSecret = authClientSecretDefault

    private var idpAuthClientId = idpAuthClientIdDefault

    private var idpExtensionId = idpExtensionIdDefault

    private var gozioDataUrl = gozioDataUrlDefault

    private var gozioDataFileName = gozioDataFileNameDefault

    private var gozioPlacesFileName = gozioPlacesFileNameDefault

    private var gozioDiscoveryApi = gozioDiscoveryApiDefault

    private var gozioDiscoveryApiKey = gozioDiscoveryApiKeyDefault

    private var gozioSelectedChannel = gozioSelectedChannelDefault

    // Remote values are stored with an "Android" prefix; falls back to the default when absent
    private suspend fun fetchConfigValue(key: String, defaultValue: String): String {
        // The key gets the prefix before lookup, so "UrgentCareUrl" is requested as
        // "AndroidUrgentCareUrl".
        val result = keyValueService.getKeyValue("Android$key")
        // A non-Success result and a Success whose value is null both end in the default, so a
        // failed lookup never overwrites a field with null.
        if (result is ApiResult.Success) {
            val value = result.data.value
            if (value != null) {
                return value
            }
        }
        return defaultValue
    }

    override fun getShareCareRatUrl(): String {
        return shareCareRatUrl
    }

    /**
     * Each key gets its own coroutine, so the lookups run concurrently. Each coroutine writes a
     * different field, so the order in which they finish does not change the outcome.
     */
    override suspend fun loadUrls(callback: (suspend () -> Unit)?) {

        joinJobs(
            coroutineProvider.launch {
                urgentCareUrl = fetchConfigValue(
                    "UrgentCareUrl",
                    urgentCareDefaultUrl
                )
            },
            coroutineProvider.launch {
                emergencyCareUrl = fetchConfigValue(
                    "EmergencyCareUrl",
                    emergencyCareDefaultUrl
                )
            },
            coroutineProvider.launch {
                myChartBookingUrl = fetchConfigValue(
                    "MyChartBookingUrl",
                    myChartBookingDefaultUrl
                )
            },
            coroutineProvider.launch {
                shareCareRatUrl = fetchConfigValue(
                    "ShareCareRATUrl",
                    shareCareRatDefaultUrl
                )
            },
            coroutineProvider.launch {
                myChartSsoUrl = fetchConfigValue(
                    "MyChartSSOUrl",
                    myChartSsoDefaultUrl
                )
            },
            coroutineProvider.launch {
                ssoPopulationId = fetchConfigValue(
                    "SSOPopulationID",
                    ssoPopulationIdDefault
                )
            },
            coroutineProvider.launch {
                ssoEnvironmentId = fetchConfigValue(
                    "SSOEnvironmentID",
                    ssoEnvironmentIdDefault
                )
            },
            coroutineProvider.launch {
                authClientId = fetchConfigValue(
                    "AuthClientID",
                    authClientIdDefault
                )
            },
            coroutineProvider.launch {
                authClientSecret = fetchConfigValue(
                    "AuthClientSecret",
                    authClientSecretDefault
                )
            },
            coroutineProvider.launch {
                gozioDataUrl = fetchConfigValue(
                    "GozioDataUrl",
                    gozioDataUrlDefault
                )
            },
            coroutineProvider.launch {
                gozioDataFileName = fetchConfigValue(
                    "GozioDataFileName",
                    gozioDataFileNameDefault
                )
            },
            coroutineProvider.launch {
                gozioPlacesFileName = fetchConfigValue(
                    "GozioPlacesFileName",
                    gozioPlacesFileNameDefault
                )
            },
            coroutineProvider.launch {
                gozioDiscoveryApi = fetchConfigValue(
                    "GozioDiscoveryApi",
                    gozioDiscoveryApiDefault
                )
            },
            coroutineProvider.launch {
                gozioDiscoveryApiKey = fetchConfigValue(
                    "GozioDiscoveryApiKey",
                    gozioDiscoveryApiKeyDefault
                )
            },
            coroutineProvider.launch {
                gozioSelectedChannel = fetchConfigValue(
                    "GozioDiscoverySelectedChannel",
                    gozioSelectedChannelDefault
                )
            },
            coroutineProvider.launch {
                idpAuthClientId = fetchConfigValue(
                    "IDPAuthClientID",
                    idpAuthClientIdDefault
                )
            },
            coroutineProvider.launch {
                // Hyphens are removed after the fallback is chosen, so this applies to the default
                // as well. For example, "ab-cd-ef" is stored as "abcdef".
                idpExtensionId = fetchConfigValue(
                    "IDPExtensionId",
                    idpExtensionIdDefault
                ).replace("-", "")
            }
        )
        // Runs only after joinJobs returns, in the caller's coroutine. A null callback is skipped,
        // and loadUrls returns normally either way.
        callback?.invoke()
    }

    override fun getGozioDiscoveryApi() = gozioDiscoveryApi

    override fun getEmergencyCareUrl() = emergencyCareUrl

    override fun getMyChartSsoUrl() = myChartSsoUrl

    override fun getUrgentCareUrl() = urgentCareUrl

    override fun getGozioDiscoveryApiKey() = gozioDiscoveryApiKey

    override fun getIdpAuthClientId() = idpAuthClientId

    /**
     * The base URL and the file name are concatenated with no separator. A base of "X/" and a name
     * of "data.zip" give "X/data.zip", so the stored base must carry its own trailing slash.
     */
    override fun getGozioDataLocation() = "$gozioDataUrl$gozioDataFileName"

    override fun getMyChartBookingUrl() = myChartBookingUrl

    override fun getGozioSelectedChannel() = gozioSelectedChannel

    override fun getGozioPlacesFileName() = gozioPlacesFileName

    /**
     * Returns the auth client id, which is the remote value once loadUrls has completed and the
     * default otherwise.
     */
    override fun getClientId() = authClientId

}
