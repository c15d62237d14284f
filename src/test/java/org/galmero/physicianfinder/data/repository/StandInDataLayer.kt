package org.galmero.physicianfinder.data.repository

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import java.net.ServerSocket
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.AdoKeyValueApi
import org.galmero.networking.api.SchedulingApi
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.di.ApiRepositoryFactory
import org.galmero.physicianfinder.di.BuildConfigDefinition
import org.galmero.physicianfinder.di.DefaultRepositoryFactory
import org.galmero.physicianfinder.di.EighthRepositoryFactory
import org.galmero.physicianfinder.di.NetworkClientDefinition
import org.galmero.physicianfinder.di.NetworkTokenDefinition
import org.galmero.physicianfinder.di.RepositoryADefinition
import org.galmero.standin.StandInServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app's data layer against the stand-in server on a free port of this machine: the server and
 * Koin (with the app's own definitions) start once per test JVM, since the Retrofit instances and
 * the feature flags keep what they first resolved.
 */
object StandInDataLayer {
    fun koin(app: Application): Koin {
        val port = Integer.getInteger(EnvironmentRepository.PORT_PROPERTY)
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty(EnvironmentRepository.PORT_PROPERTY, "$it") }
        StandInServer.start(port)
        GlobalContext.getOrNull()?.let { return it }
        val koin = startKoin {
            androidContext(app)
            modules(DataModule.module, module {
                single<BuildConfigProvider>(definition = BuildConfigDefinition)
                single<SchedulingApi> { NetworkTokenDefinition.invoke(this, it) }
                single<SchedulingRepository>(definition = EighthRepositoryFactory)
                single<AdoKeyValueApi> { NetworkClientDefinition.invoke(this, it) }
                single<AdoKeyValueStore>(definition = ApiRepositoryFactory)
                single<FeatureFlagRepository>(definition = RepositoryADefinition)
                single<ProviderRepository>(definition = DefaultRepositoryFactory)
                // The app's encrypted store needs the device key store, which Robolectric lacks.
                single<PreferenceStore> { PreferenceStore2(get(), Gson(), get<Context>().getSharedPreferences("vault", 0)) }
            })
        }.koin
        // As GalmeroApplication does at start.
        val config = koin.get<EnvironmentProvider>().selectedConfig
        ApiConfig.initialize(
            prodMode = true,
            clientId = config.clientId,
            clientSecret = config.clientSecret,
            iOSClientId = config.iOSClientId,
            epicUrl = config.epicUrl,
            environment = config.environment,
            pingAuthConfig = config.pingAuthConfig,
            msEntraConfig = config.msEntraConfig,
            clientid = config.clientid,
            clientsecret = config.clientsecret,
            ropTenantId = config.ropTenantId,
            iospath = config.iospath,
            pingNetwork = config.pingNetwork,
            facilityConfig = config.facilityConfig,
            interimAuthConfig = config.interimAuthConfig,
        )
        return koin
    }
}
