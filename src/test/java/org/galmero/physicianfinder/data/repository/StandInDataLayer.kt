package org.galmero.physicianfinder.data.repository

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.gson.Gson
import com.evvera.di.AppointmentConfirmationScreenKt
import com.evvera.util.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentDiscoveryService
import java.net.ServerSocket
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.FacetApi
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.di.AndroidKeyStoreStandIn
import org.galmero.physicianfinder.di.ApiConfigDefinition
import org.galmero.physicianfinder.di.FacetApiDefinition
import org.galmero.physicianfinder.di.GsonDefinition
import org.galmero.physicianfinder.di.NavigationEventsDefinition
import org.galmero.physicianfinder.navigation.NavigationEvents
import org.galmero.standin.StandInServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * The app's data layer against the stand-in server on a free port of this machine: the server and
 * Koin (with the app's own modules) start once per test JVM, since the Retrofit instances and
 * the feature flags keep what they first resolved.
 */
object StandInDataLayer {
    /**
     * The modules KoinStartupInitializer starts, as far as they compile: the data module, the
     * wayfinding SDK's modules, and the data entries of AppModules.coreModule.
     */
    val appModules = listOf(
        DataModule.module,
        AppointmentConfirmationScreenKt.dataModule,
        AppointmentConfirmationScreenKt.serviceModule,
        AppointmentConfirmationScreenKt.apiRepository,
        module {
            single<Gson>(definition = GsonDefinition)
            single<ApiConfig>(definition = ApiConfigDefinition)
            single<FacetApi>(definition = FacetApiDefinition)
            single<NavigationEvents>(definition = NavigationEventsDefinition)
        },
    )

    /** The stand-in server on a free port of this machine, where the app's environment settings point. */
    fun serve() {
        val port = Integer.getInteger(EnvironmentRepository.PORT_PROPERTY)
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty(EnvironmentRepository.PORT_PROPERTY, "$it") }
        StandInServer.start(port)
    }

    fun koin(app: Application): Koin {
        serve()
        GlobalContext.getOrNull()?.let { return it }
        AndroidKeyStoreStandIn.install()
        // As the Firebase libraries' manifests (which this build doesn't merge) declare: the
        // component registrars of the Firebase parts the data layer resolves.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = ComponentDiscoveryService::class.java.name
            packageName = app.packageName
            metaData = Bundle().apply {
                listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar", "datatransport.TransportRegistrar", "remoteconfig.RemoteConfigRegistrar", "abt.component.AbtRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // As Firebase's init provider and GalmeroApplication.onCreate do at start.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        AppContextHolder.setAppContext(app)
        val koin = startKoin {
            androidContext(app)
            modules(appModules)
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
