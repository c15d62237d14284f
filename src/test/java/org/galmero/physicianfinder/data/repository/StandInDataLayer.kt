package org.galmero.physicianfinder.data.repository

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.evvera.util.AppContextHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentDiscoveryService
import java.net.ServerSocket
import org.galmero.networking.ApiConfig
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.di.AndroidKeyStoreStandIn
import org.galmero.physicianfinder.startup.KoinStartupInitializer
import org.galmero.standin.StandInServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.Shadows.shadowOf

/**
 * The app's data layer against the stand-in server on a free port of this machine. The server
 * runs once per test JVM; Koin starts afresh for each test that asks for it, here.
 */
object StandInDataLayer {
    /** The stand-in server on a free port of this machine, where the app's environment settings point. */
    fun serve() {
        val port = Integer.getInteger(EnvironmentRepository.PORT_PROPERTY)
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty(EnvironmentRepository.PORT_PROPERTY, "$it") }
        StandInServer.start(port)
    }

    /**
     * Koin for one test, the one way tests start it: stops the Koin that an earlier test left
     * running, then starts [modules] on this test's [app].
     */
    fun startKoin(app: Application, modules: List<Module>): Koin {
        stopKoin()
        return org.koin.core.context.startKoin {
            androidContext(app)
            modules(modules)
        }.koin
    }

    /**
     * The app's Koin, started as KoinStartupInitializer starts it (with [testModules] over it), on
     * the stand-in server, with what GalmeroApplication sets up before it is used.
     */
    fun koin(app: Application, vararg testModules: Module): Koin {
        serve()
        stopKoin()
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
        val koin = KoinStartupInitializer().create(app).koin
        loadKoinModules(testModules.toList())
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
