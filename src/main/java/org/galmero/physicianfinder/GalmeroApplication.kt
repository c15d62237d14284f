/*
 * Sets up the app process: it supplies the app-wide image loader and, on first create, configures
 * logging, startup components, API endpoints and session recording before starting independent
 * background coroutines. Those coroutines clear image caches, refresh time and messaging, chain
 * provider readiness to feature flags, auth checks and wayfinding loading, and watch timeout,
 * idle-enable and foreground/background flows. The idle watchdog keeps its current job in
 * idleTimeoutJob, shared only with the enabledFlow collector.
 */
package org.galmero.physicianfinder

import android.app.Application
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.startup.AppInitializer
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import coil.memory.MemoryCache
import coil.Coil
import coil.ComponentRegistry
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.util.DebugLogger
import com.fullstory.FS
import com.google.firebase.messaging.FirebaseMessaging
import com.prinelio.opus.log.GZMLogger
import com.evvera.service.ManifestSource
import com.evvera.service.RoutingApi
import com.evvera.util.AppContextHolder
import com.evvera.util.GozioLibLogger
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.data.AuthState
import org.galmero.networking.ApiConfig
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.model.apidata.QueryRequest
import org.galmero.physicianfinder.data.repository.AnalyticsToggle
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.ProviderRepository
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.TimeProvider
import org.galmero.physicianfinder.data.repository.WayfindingLocationRepository
import org.galmero.physicianfinder.epicwrapper.timeout.IdleTimer
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutFlows
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.service.VisualScreenState
import org.galmero.physicianfinder.startup.AppStartupInitializer
import org.galmero.physicianfinder.ui.util.awaitIfActive
import org.galmero.physicianfinder.ui.util.repeatEvery
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import org.galmero.physicianfinder.util.lifecycle.ApplicationState
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateSource
import timber.log.Timber

/**
 * Every dependency uses a lazy Koin delegate, so each is resolved on first access inside onCreate
 * or a coroutine rather than at construction.
 */
class GalmeroApplication : Application(), ImageLoaderFactory{
    private val authStateRepository: AuthStateRepository by inject()
    private val searchRepository: SearchRepository by inject()
    private val queryRequest: QueryRequest by inject()
    private val environmentConfig: EnvironmentProvider by inject()
    private val timeoutController: TimeoutFlows by inject()
    private val timeoutService: IdleTimer by inject()
    private val analyticsToggle: AnalyticsToggle by inject()
    private val providerRepository: ProviderRepository by inject()
    private val sessionService: AuthAccountService by inject()
    private val featureFlagRepository: FeatureFlagRepository by inject()
    private val lifecycleTracker: ActivityTracker by inject()
    private val lifecycleEvents: ApplicationStateSource by inject()
    private val visualScreenService: BiometricPromptService  by inject()
    private val timeProvider: TimeProvider by inject()
    private val buildConfig: BuildConfigProvider by inject()
    private val fullStorySession: FullStorySessionOps by inject()
    private val gozioService: ManifestSource by inject()
    private val gozioDataService: RoutingApi by inject()
    private val wayfindingRepository: WayfindingLocationRepository by inject()

    /**
     * Because the Application implements ImageLoaderFactory, Coil calls this to build its
     * singleton loader the first time Coil.imageLoader is requested. SVGs decode through
     * SvgDecoder, and respectCacheHeaders(false) keeps cached entries regardless of server cache
     * headers.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .components(
                ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .build(),
            ).memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                // The memory cache may use up to 20 percent of the memory Coil computes as
                // available to the app.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.2)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // The disk cache is capped at 5 * 1024 * 1024 = 5,242,880 bytes in the image_cache
                // folder under cacheDir.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizeBytes(5L * 1024 * 1024)
                    .build()
            }
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    public override fun attachBaseContext(context: Context?) {
        // FS.init receives both the application and the incoming context and runs before
        // super.attachBaseContext attaches that context.
        FS.init(this, context)
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        // A ProcessPhoenix restart process only relaunches the app, so every step below is skipped
        // there.
        if (ProcessPhoenix.isPhoenixProcess(this)) return
        Timber.i("[onCreate]")
        AppContextHolder.setAppContext(this)

        if(buildConfig.isRelease() == false){
            // Only non-release builds route the library logger through GozioLibLogger; release
            // builds leave the adapter unchanged.
            GZMLogger.setAdapter(GozioLibLogger())
        }

        // The startup component runs synchronously here, so it has finished before ApiConfig and
        // the coroutines below run.
        AppInitializer
            .getInstance(this)
            .initializeComponent(AppStartupInitializer::class.java)

        // prodMode is always passed as true; every other value comes from the currently selected
        // environment config.
        ApiConfig.initialize(
            prodMode = true,
            apiUrl = environmentConfig.selectedConfig.apiUrl,
            baseUrl = environmentConfig.selectedConfig.baseUrl,
            adoKeyValueConfig = environmentConfig.selectedConfig.adoKeyValueConfig,
            myChartWebViewUrl = environmentConfig.selectedConfig.myChartWebViewUrl,
            environmentType = environmentConfig.selectedConfig.environmentType,
            pingConfig = environmentConfig.selectedConfig.pingConfig,
            msEntraConfig = environmentConfig.selectedConfig.msEntraConfig,
            userApiUrl = environmentConfig.selectedConfig.userApiUrl,
            userDataApiUrl = environmentConfig.selectedConfig.userDataApiUrl,
            tmssoApiUrl = environmentConfig.selectedConfig.tmssoApiUrl,
            shareCareConfig = environmentConfig.selectedConfig.shareCareConfig,
            omniConfig = environmentConfig.selectedConfig.omniConfig,
            myChartConfig = environmentConfig.selectedConfig.myChartConfig,
            wayfindingConfig = environmentConfig.selectedConfig.wayfindingConfig,
        )

        if(buildConfig.isRelease()){
            // Session recording starts only in release builds.
            fullStorySession.startSession()
        }

        // Each GlobalScope.launch below runs independently with no ordering between them; only
        // this block catches exceptions.
        GlobalScope.launch {
            try {
                lifecycleTracker.register(this@GalmeroApplication)
            } catch (e: Exception) {
                Timber.e("Unable to register activity lifecycle callbacks")
            }
        }

        // Clear the image memory and disk caches.
        GlobalScope.launch {
            // The first call may build the loader through newImageLoader, so both caches start
            // empty on each cold start and cached images do not carry over between launches.
            Coil.imageLoader(this@GalmeroApplication)
                .memoryCache
                ?.clear()
            Coil.imageLoader(this@GalmeroApplication)
                .diskCache
                ?.clear()
        }

        GlobalScope.launch {
            timeProvider.refresh()
            // The "global" topic subscription is made only after timeProvider.refresh() returns.
            FirebaseMessaging.getInstance().subscribeToTopic("global")
        }

        GlobalScope.launch {
            // Work is chained through callbacks: feature flags refresh once providers are ready,
            // then the auth status check waits for auth initialization while wayfinding loading
            // starts separately.
            providerRepository.runWhenReady {
                featureFlagRepository.refreshFlags {
                    authStateRepository.runWhenInitialized {
                       sessionService.checkAuthStatus()
                    }
                    // A new coroutine lets wayfinding loading run without waiting on the auth
                    // check; test data loads first in non-release builds.
                    GlobalScope.launch {
                        if(!buildConfig.isRelease()){
                            gozioService.loadTestData()
                        }
                        wayfindingRepository.loadLocations {
                            // The routing service starts only after the location load reports
                            // completion.
                            gozioDataService.start()
                        }
                    }
                }
            }
        }


        GlobalScope.launch {
            // collect handles one timeout at a time: it deletes WebView storage and cookies, then
            // moves the session to InProgress.
            timeoutController.timeoutFlow.collect {
                // Dump any cached resources
                WebStorage.getInstance()
                    .deleteAllData()
                CookieManager.getInstance()
                    .removeAllCookies(null)
                // Flushing writes the cookie removal to persistent storage.
                CookieManager.getInstance()
                    .flush()
                authStateRepository.sessionStateFlow.value = AuthState.InProgress
            }
        }

        GlobalScope.launch {
            // collectLatest cancels the previous block whenever enabled changes, and each branch
            // waits on any earlier watchdog job through awaitIfActive before continuing.
            timeoutController.enabledFlow.collectLatest { enabled ->
                if (!enabled) {
                    // Pause the watchdog
                    idleTimeoutJob?.let { timer -> timer.awaitIfActive() }
                } else {
                    // Start watchdog
                    idleTimeoutJob?.let { timer -> timer.awaitIfActive() }
                    // 540000 ms is 9 minutes, so while enabled, timeoutService.reset() runs at
                    // that interval.
                    idleTimeoutJob = repeatEvery(540000L) { timeoutService.reset() }
                    // Joining keeps this block suspended for as long as the watchdog job runs.
                    idleTimeoutJob?.join()
                }
            }
        }

        GlobalScope
            .launch {
                // The analytics toggle takes its value from the selected config's
                // debugSettings.leakCanary flag.
                analyticsToggle.setEnabled(environmentConfig.selectedConfig.debugSettings.leakCanary)
            }

        GlobalScope
            .launch {
                // FOREGROUND sets the screen state and clears the version check; BACKGROUND sets
                // only the screen state; any other state changes nothing.
                lifecycleEvents.stateFlow
                    .collectLatest { state ->
                        if (state == ApplicationState.FOREGROUND) {
                            visualScreenService.screenState.value = VisualScreenState.FOREGROUND
                            visualScreenService.clearVersionCheck()
                        } else if (state == ApplicationState.BACKGROUND) {
                            visualScreenService.screenState.value = VisualScreenState.BACKGROUND
                        }
                    }
            }
    }


    /**
     * Holds the current periodic reset job; only the enabledFlow collector reads or replaces it.
     */
    private var idleTimeoutJob: Job? = null

    /**
     * The companion object declares no members.
     */
    companion object

}
