/*
 * Builds one configuration per environment type once, at construction. It then resolves the
 * selected one from shared preferences on each read. setEnvironment stores a type's name, and
 * selectedConfig reads it back, falling back to a build-dependent default when nothing valid is
 * stored.
 */
package org.galmero.physicianfinder.data.environment

import android.content.SharedPreferences
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.model.EnvironmentFlags
import org.galmero.physicianfinder.data.model.config.AdoKeyValueEnvironmentConfig
import org.galmero.physicianfinder.data.model.config.EnvironmentConfig
import org.galmero.physicianfinder.data.model.config.MsEntraConfig
import org.galmero.physicianfinder.data.model.config.MyChartConfig
import org.galmero.physicianfinder.data.model.config.OmniConfig
import org.galmero.physicianfinder.data.model.config.PingConfig
import org.galmero.physicianfinder.data.model.config.ShareCareConfig
import org.galmero.physicianfinder.data.model.config.WayfindingConfig

/**
 * The environment settings. Every environment's servers run on this machine, on the port named
 * by the system property galmero.standin.port (8089 unless set), each API under its own path;
 * keys and ids are test values. The chosen environment is kept in [sharedPref]; release builds
 * start on production, others on QA6.
 */
class EnvironmentRepository(
    private val sharedPref: SharedPreferences,
    private val buildConfigProvider: BuildConfigProvider
) : EnvironmentProvider {

    /**
     * Built eagerly, so the port property is read once per type here. Setting it later does not
     * change these configs. Every type gets the same URLs and keys, differing only in
     * environmentType. associateWith keeps the enum's declaration order.
     */
    private val configs = EnvironmentType.values().associateWith { settingsFor(it) }

    /**
     * Reads preferences on every access, so the next read after setEnvironment returns the new
     * config. getValue cannot miss because configs holds every enum value.
     */
    override val selectedConfig: EnvironmentConfig
        get() = configs.getValue(selectedType())

    /**
     * Ordered as EnvironmentType declares its values: QA6, QA7, STAGE, PRODUCTION.
     */
    override fun configs(): List<EnvironmentConfig> = configs.values.toList()

    override fun setEnvironment(type: EnvironmentType) {
        // Stores the enum name, not shortName. apply() writes to disk in the background, but the
        // in-memory preferences change at once, so selectedType sees the new value straight away.
        sharedPref.edit().putString(KEY_ENVIRONMENT, type.name).apply()
    }

    /**
     * A missing value, or one matching no current enum name, falls back to the default. For
     * example, a release build with nothing stored gets PRODUCTION, and a debug build with the
     * stored value "QA7" gets QA7.
     */
    private fun selectedType(): EnvironmentType {
        val default = if (buildConfigProvider.isRelease()) EnvironmentType.PRODUCTION else EnvironmentType.QA6
        val stored = sharedPref.getString(KEY_ENVIRONMENT, null)
        return EnvironmentType.values().firstOrNull { it.name == stored } ?: default
    }

    companion object {
        private const val KEY_ENVIRONMENT = "selected_environment"
        /**
         * Public, unlike the preferences key. host() reads this property.
         */
        const val PORT_PROPERTY = "galmero.standin.port"

        fun host(): String = "http://localhost:" + System.getProperty(PORT_PROPERTY, "8089")

        private fun settingsFor(type: EnvironmentType): EnvironmentConfig {
            // host() is taken once per config, so all URLs in one config share the same port.
            // interimUrl drops only the scheme, giving for example "localhost:8089".
            val host = host()
            return EnvironmentConfig(
                environmentType = type,
                baseUrl = "$host/",
                apiUrl = "$host/api/",
                adoKeyValueConfig = AdoKeyValueEnvironmentConfig(
                    apiUrl = "$host/kv/",
                    interimUrl = host.removePrefix("http://"),
                    secret = "dGXinB6cVHReQHN=",
                    cred = "test-credential",
                    keySuffix = ""
                ),
                myChartWebViewUrl = "$host/mychart",
                myChartBrandingUrl = "$host/mychart/branding",
                environmentFlags = EnvironmentFlags(),
                pingConfig = PingConfig(
                    authUrl = "$host/auth/",
                    passwordPolicyID = "test-password-policy",
                    environmentID = "test-environment",
                    populationID = "test-population",
                    authClientID = "test-client",
                    authClientSecret = "test-client-secret"
                ),
                userApiUrl = "$host/userapi/",
                userDataApiUrl = "$host/userdata/",
                tmssoApiUrl = "$host/tmsso/",
                shareCareConfig = ShareCareConfig(
                    baseUrl = "$host/sharecare/",
                    ratUrl = "$host/sharecare/rat?return=shareCareDeeplink",
                    defaultAssessmentId = "test-assessment"
                ),
                myChartConfig = MyChartConfig(
                    ssoUrl = "$host/mychart/sso?return=mychartDeeplink",
                    interconnectTestingUrl = "$host/mychart/interconnect"
                ),
                omniConfig = OmniConfig(baseUrl = "$host/omni/", subscriptionKey = "test-subscription-key"),
                wayfindingConfig = WayfindingConfig(
                    gozioDataUrl = "$host/wayfinding/data/",
                    gozioDataFileName = "mapdata.zip",
                    gozioPlacesFileName = "places.json",
                    gozioDiscoveryUrl = "$host/wayfinding/channels",
                    gozioDiscoveryClientKey = "test-discovery-key",
                    gozioDiscoveryChannel = "test-channel"
                ),
                msEntraConfig = MsEntraConfig(
                    authUrl = "$host/auth/",
                    graphUrl = "$host/userapi/",
                    authClientId = "test-idp-client",
                    extFieldId = "test-extension"
                )
            )
        }
    }
}
