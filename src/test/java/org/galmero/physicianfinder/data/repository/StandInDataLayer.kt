package org.galmero.physicianfinder.data.repository

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import com.evvera.di.WayfindingModules
import com.evvera.util.AppContextHolder
import com.google.gson.Gson
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentDiscoveryService
import java.net.ServerSocket
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.FacetApi
import java.lang.reflect.Modifier
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.jvmErasure
import com.evvera.util.MapViewFactory
import org.galmero.physicianfinder.accessibility.AccessibilityAnnouncer
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.di.AndroidKeyStoreStandIn
import org.galmero.physicianfinder.di.ApiConfigDefinition
import org.galmero.physicianfinder.di.FacetApiDefinition
import org.galmero.physicianfinder.di.GsonDefinition
import org.galmero.physicianfinder.di.NavigationEventsDefinition
import org.galmero.physicianfinder.navigation.DeepLinkParser
import org.galmero.physicianfinder.navigation.NavigationEvents
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.awaitBackgroundWork
import org.galmero.physicianfinder.newComposeMainThread
import org.galmero.physicianfinder.ui.util.PlacesSearch
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager
import org.galmero.standin.StandInServer
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * The app's data layer against the stand-in server on a free port of this machine. The server
 * runs once per test JVM; Koin starts afresh for each test that asks for it, here.
 */
object StandInDataLayer {
    /**
     * The modules KoinStartupInitializer starts that the data layer uses: the data module, the
     * wayfinding SDK's modules, and the data entries of AppModules.coreModule with the navigation events
     * that every view model resolves.
     */
    val appModules = listOf(
        DataModule.module,
        WayfindingModules.dataModule,
        WayfindingModules.serviceModule,
        WayfindingModules.apiRepository,
        module {
            single<Gson>(definition = GsonDefinition)
            single<ApiConfig>(definition = ApiConfigDefinition)
            single<FacetApi>(definition = FacetApiDefinition)
            single<NavigationEvents>(definition = NavigationEventsDefinition)
        },
    )

    /** The port of the stand-in server, once chosen. */
    private var port: Int? = null

    /**
     * The stand-in server on a free port of this machine, where the app's environment settings point:
     * the same port all along, as a machine's server stays where it is while the app's processes come and
     * go. The app's network module (a static, as long as the JVM here) keeps the addresses it first built;
     * a test that points the setting elsewhere (the portal's own stand-in) or stops the server doesn't move it.
     */
    fun serve() {
        val port = port ?: (Integer.getInteger(EnvironmentRepository.PORT_PROPERTY) ?: ServerSocket(0).use { it.localPort }).also { port = it }
        System.setProperty(EnvironmentRepository.PORT_PROPERTY, "$port")
        StandInServer.start(port)
    }

    /**
     * The app's lookups that live in statics, as long as the JVM, while under Robolectric a process
     * is one test: the feature flags' repository and the objects' injections, looked up once.
     */
    private val staticLookups: List<Pair<Any, String>> = FeatureFlags.entries.map { it to "featureFlagRepo" } + listOf(
        GeofenceManager to "application",
        GeofenceManager to "permissionService",
        GeofenceManager to "activityTracker",
        PlacesSearch to "appContext",
        DeepLinkParser to "environment",
        AccessibilityAnnouncer to "handler",
        MapViewFactory to "serviceLazy",
    )

    /**
     * As a new process, at a test's start: the earlier test's process ends (its activities are destroyed
     * and its background work, such as the app's start work, ends first, with the Koin they look up in), the Koin it left running
     * stops, the app's DataStore is created afresh, the static lookups look up again in the Koin started
     * next, and compose's main thread is fresh (newComposeMainThread).
     */
    fun newProcess() {
        AppProcess.endActivities()
        awaitBackgroundWork()
        // Its coroutines that it resumed on the main thread after Robolectric emptied the queue at that test's end
        // (the app start's, once its config requests answer) end with it too, not going on in this test's Koin.
        val queue = Looper.getMainLooper().queue
        val dispatched = Class.forName("kotlinx.coroutines.DispatchedTask")
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        synchronized(queue) {
            generateSequence(MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue) as Message?) { next.get(it) as Message? }
                .filter { dispatched.isInstance(it.callback) }.toList()
        }.forEach { it.target.removeCallbacks(it.callback) }
        stopKoin()
        AppDataStore.forget()
        staticLookups.forEach { (holder, name) ->
            val property = holder::class.declaredMemberProperties.single { it.name == name }
            val type = property.returnType.let { if (it.jvmErasure == Lazy::class) it.arguments.single().type!! else it }.jvmErasure
            // Koin's lazy, back to its first state: looking up [type] in the Koin running then.
            val lookup = property.javaField!!.apply { isAccessible = true }.get(holder)
            val fresh = lazy { GlobalContext.get().get<Any>(type) }
            check(lookup.javaClass == fresh.javaClass)
            lookup.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
                .forEach { it.isAccessible = true; it.set(lookup, it.get(fresh)) }
        }
        newComposeMainThread()
    }

    /**
     * Koin for one test, the one way tests start it: stops the Koin that an earlier test left
     * running, then starts [modules] on this test's [app].
     */
    fun startKoin(app: Application, modules: List<Module>): Koin {
        newProcess()
        return org.koin.core.context.startKoin {
            androidContext(app)
            modules(modules)
        }.koin
    }

    /**
     * The data layer's Koin ([appModules], with [testModules] over them) on the stand-in server, with
     * what GalmeroApplication sets up before it is used.
     */
    fun koin(app: Application, vararg testModules: Module): Koin {
        serve()
        newProcess()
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
        val koin = startKoin(app, appModules + testModules)
        // As GalmeroApplication does at start.
        val config = koin.get<EnvironmentProvider>().selectedConfig
        ApiConfig.initialize(
            prodMode = true,
            apiUrl = config.apiUrl,
            baseUrl = config.baseUrl,
            adoKeyValueConfig = config.adoKeyValueConfig,
            myChartWebViewUrl = config.myChartWebViewUrl,
            environmentType = config.environmentType,
            pingConfig = config.pingConfig,
            msEntraConfig = config.msEntraConfig,
            userApiUrl = config.userApiUrl,
            userDataApiUrl = config.userDataApiUrl,
            tmssoApiUrl = config.tmssoApiUrl,
            shareCareConfig = config.shareCareConfig,
            omniConfig = config.omniConfig,
            myChartConfig = config.myChartConfig,
            wayfindingConfig = config.wayfindingConfig,
        )
        return koin
    }
}
