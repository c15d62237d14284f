/*
 * Holds one environment's API URLs and service settings in read-only properties, as a process-wide
 * instance that each initialize call replaces. requireInstance, getInstance and instance() return
 * that instance, and all three throw until initialize has run. The service properties and get
 * functions cache nothing: every read calls create on one of NetworkModule's Retrofit instances,
 * so a caller that wants one service object should keep the result.
 */
package org.galmero.networking

import org.galmero.networking.api.AdoKeyValueApi
import org.galmero.networking.api.ChannelApi
import org.galmero.networking.api.EmptyMarkerApi
import org.galmero.networking.api.WayfindingApi
import org.galmero.networking.api.EntraUserApi
import org.galmero.networking.api.FacetApi
import org.galmero.networking.api.LocationProviderDetailApi
import org.galmero.networking.api.LogoutApi
import org.galmero.networking.api.OmniEnqueueApi
import org.galmero.networking.api.PasswordExpiryApi
import org.galmero.networking.api.QueryApi
import org.galmero.networking.api.RealAgeApi
import org.galmero.networking.api.SchedulingApi
import org.galmero.networking.api.TypeAheadApi
import org.galmero.networking.api.UserProfileApi
import org.galmero.networking.di.NetworkModule
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.data.model.config.AdoKeyValueEnvironmentConfig
import org.galmero.physicianfinder.data.model.config.MsEntraConfig
import org.galmero.physicianfinder.data.model.config.MyChartConfig
import org.galmero.physicianfinder.data.model.config.OmniConfig
import org.galmero.physicianfinder.data.model.config.PingConfig
import org.galmero.physicianfinder.data.model.config.ShareCareConfig
import org.galmero.physicianfinder.data.model.config.WayfindingConfig

/**
 * The URLs and settings of the app's APIs, set once at start by [initialize], and the API
 * services that [NetworkModule]'s Retrofit instances build from them.
 */
class ApiConfig(
    val isDebug: Boolean,
    val apiUrl: String,
    val baseUrl: String,
    val adoKeyValueConfig: AdoKeyValueEnvironmentConfig,
    val myChartWebViewUrl: String,
    val environmentType: EnvironmentType,
    val pingConfig: PingConfig,
    val userApiUrl: String,
    val userDataApiUrl: String,
    val tmssoApiUrl: String,
    val shareCareConfig: ShareCareConfig,
    val omniConfig: OmniConfig,
    val myChartConfig: MyChartConfig,
    val wayfindingConfig: WayfindingConfig,
    val msEntraConfig: MsEntraConfig
) {
    /**
     * This is a getter, not a stored value: each access builds a new proxy from
     * NetworkModule.apiRetrofit, so reading queryApi twice gives two objects. The next four use
     * the same Retrofit instance, and the three after them each use a different one.
     */
    val queryApi: QueryApi get() = NetworkModule.apiRetrofit.create(QueryApi::class.java)
    val facetApi: FacetApi get() = NetworkModule.apiRetrofit.create(FacetApi::class.java)
    val locationProviderDetailApi: LocationProviderDetailApi get() = NetworkModule.apiRetrofit.create(LocationProviderDetailApi::class.java)
    val typeAheadApi: TypeAheadApi get() = NetworkModule.apiRetrofit.create(TypeAheadApi::class.java)
    val schedulingApi: SchedulingApi get() = NetworkModule.apiRetrofit.create(SchedulingApi::class.java)
    val adoKeyValueApi: AdoKeyValueApi get() = NetworkModule.adoKeyValueRetrofit.create(AdoKeyValueApi::class.java)
    val logoutApi: LogoutApi get() = NetworkModule.pingRetrofit.create(LogoutApi::class.java)
    /**
     * WayfindingApi declares no methods, so this proxy has nothing to call; getChannelApi uses the
     * same Retrofit instance.
     */
    val wayfindingApi: WayfindingApi get() = NetworkModule.wayfindingRetrofit.create(WayfindingApi::class.java)

    /**
     * Like the properties above, each get function builds a new proxy per call; this one shares
     * apiRetrofit with the query services.
     */
    fun getScheduleApi(): EmptyMarkerApi = NetworkModule.apiRetrofit.create(EmptyMarkerApi::class.java)
    fun getPasswordExpiryApi(): PasswordExpiryApi = NetworkModule.tmssoRetrofit.create(PasswordExpiryApi::class.java)
    fun getOmniEnqueueApi(): OmniEnqueueApi = NetworkModule.omniRetrofit.create(OmniEnqueueApi::class.java)
    fun getChannelApi(): ChannelApi = NetworkModule.wayfindingRetrofit.create(ChannelApi::class.java)
    fun getUserProfileApi(): UserProfileApi = NetworkModule.userDataApiRetrofit.create(UserProfileApi::class.java)
    fun getRealAgeApi(): RealAgeApi = NetworkModule.shareCareRetrofit.create(RealAgeApi::class.java)
    fun getEntraUserApi(): EntraUserApi = NetworkModule.userApiRetrofit.create(EntraUserApi::class.java)

    /**
     * Holds the single shared instance; no lock is taken, so with concurrent initialize calls the
     * last write wins.
     */
    companion object {
        // Volatile, so an instance written on one thread is seen by requireInstance on any other
        // thread.
        @Volatile
        private var instance: ApiConfig? = null

        /**
         * Called by GalmeroApplication with the selected environment's settings; prodMode turns
         * the HTTP body log off.
         */
        fun initialize(
            prodMode: Boolean,
            apiUrl: String,
            baseUrl: String,
            adoKeyValueConfig: AdoKeyValueEnvironmentConfig,
            myChartWebViewUrl: String,
            environmentType: EnvironmentType,
            pingConfig: PingConfig,
            msEntraConfig: MsEntraConfig,
            userApiUrl: String,
            userDataApiUrl: String,
            tmssoApiUrl: String,
            shareCareConfig: ShareCareConfig,
            omniConfig: OmniConfig,
            myChartConfig: MyChartConfig,
            wayfindingConfig: WayfindingConfig
        ) {
            // Replaces any earlier instance outright, and callers still holding the old ApiConfig
            // keep its values. Named arguments keep msEntraConfig mapped, since it follows
            // pingConfig here but comes last in the constructor. isDebug inverts prodMode:
            // prodMode true gives isDebug false.
            instance = ApiConfig(
                isDebug = !prodMode,
                apiUrl = apiUrl,
                baseUrl = baseUrl,
                adoKeyValueConfig = adoKeyValueConfig,
                myChartWebViewUrl = myChartWebViewUrl,
                environmentType = environmentType,
                pingConfig = pingConfig,
                userApiUrl = userApiUrl,
                userDataApiUrl = userDataApiUrl,
                tmssoApiUrl = tmssoApiUrl,
                shareCareConfig = shareCareConfig,
                omniConfig = omniConfig,
                myChartConfig = myChartConfig,
                wayfindingConfig = wayfindingConfig,
                msEntraConfig = msEntraConfig
            )
        }

        // checkNotNull throws IllegalStateException with this message when no instance exists, so
        // any access before initialize fails at once instead of returning null.
        fun requireInstance(): ApiConfig =
            checkNotNull(instance) { "ApiConfig.initialize has not been called" }

        // getInstance and instance() only delegate to requireInstance and throw the same way.
        fun getInstance(): ApiConfig = requireInstance()

        fun instance(): ApiConfig = requireInstance()
    }
}

/** The same settings under the name that the item details screen uses. */
typealias NetworkConfig = ApiConfig
