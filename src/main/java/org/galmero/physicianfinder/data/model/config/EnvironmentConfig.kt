package org.galmero.physicianfinder.data.model.config

import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.data.model.EnvironmentFlags

/**
 * Nests the per-service configs. Data class equality compares them all, so two environments differ
 * if any nested field differs. Every field is required.
 */
data class EnvironmentConfig(
    val environmentType: EnvironmentType,
    val baseUrl: String,
    val apiUrl: String,
    val adoKeyValueConfig: AdoKeyValueEnvironmentConfig,
    val myChartWebViewUrl: String,
    val myChartBrandingUrl: String,
    val environmentFlags: EnvironmentFlags,
    val pingConfig: PingConfig,
    val userApiUrl: String,
    val userDataApiUrl: String,
    val tmssoApiUrl: String,
    val shareCareConfig: ShareCareConfig,
    val myChartConfig: MyChartConfig,
    val omniConfig: OmniConfig,
    val wayfindingConfig: WayfindingConfig,
    val msEntraConfig: MsEntraConfig
) {
    /** The sign-in service (its base without the trailing slash) and the portal's test server. */
    val authUrl get() = msEntraConfig.authUrl.removeSuffix("/")
    val interconnectTestingUrl get() = myChartConfig.interconnectTestingUrl
    fun getAuthConfig() = msEntraConfig

    /** The debug switches that the application reads at start: LeakCanary as this environment's flag sets it. */
    val debugSettings get() = DebugSettings(leakCanary = environmentFlags.LeakCanary)

    data class DebugSettings(val leakCanary: Boolean)
}
