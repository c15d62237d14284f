/*
 * Declares the Koin module that binds the types used across the app to their implementations. Each
 * `single` registers one lazily created, shared instance keyed by the type in angle brackets, and
 * the one `factory` yields a new object per request. Definitions resolve their own dependencies
 * through `get()` when they are created, so the order of entries in the block does not matter. The
 * environment repository, for example, pulls the named SharedPreferences and the
 * BuildConfigProvider declared further down. Most entries hand creation to a separate definition
 * function; the rest construct their classes inline or cast an already registered instance so that
 * two keys share one object.
 */
package org.galmero.physicianfinder.data.di

import android.content.Context
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.networking.api.AdoKeyValueApi
import org.galmero.networking.api.ChannelApi
import org.galmero.networking.api.EmptyMarkerApi
import org.galmero.networking.api.WayfindingApi
import org.galmero.networking.api.EntraUserApi
import org.galmero.networking.api.LocationProviderDetailApi
import org.galmero.networking.api.LogoutApi
import org.galmero.networking.api.OmniEnqueueApi
import org.galmero.networking.api.PasswordExpiryApi
import org.galmero.networking.api.PrenatalCareApi
import org.galmero.networking.api.QueryApi
import org.galmero.networking.api.RealAgeApi
import org.galmero.networking.api.SchedulingApi
import org.galmero.networking.api.TypeAheadApi
import org.galmero.networking.api.UserProfileApi
import org.galmero.networking.di.NetworkModule
import org.galmero.physicianfinder.accessibility.AccessibilityEventSender
import org.galmero.physicianfinder.analytics.service.AnalyticsService
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.crashreporting.CrashReporter
import org.galmero.physicianfinder.data.crashreporting.CrashReporterImpl
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.manager.AppLifecycleManager
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.manager.GamificationRepository
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.manager.WayfindingDataManager
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.DataModelImpl
import org.galmero.physicianfinder.data.model.apidata.QueryRequest
import org.galmero.physicianfinder.data.provider.FusedLocationSource
import org.galmero.physicianfinder.data.repository.AdoKeyValueStore
import org.galmero.physicianfinder.data.repository.AnalyticsToggle
import org.galmero.physicianfinder.data.repository.AppConfig
import org.galmero.physicianfinder.data.repository.AppConfigRepository
import org.galmero.physicianfinder.data.repository.AuthRepository
import org.galmero.physicianfinder.data.repository.ChannelRepository
import org.galmero.physicianfinder.data.repository.ConfigMarker
import org.galmero.physicianfinder.data.repository.ConnectedAccountRepository
import org.galmero.physicianfinder.data.repository.DateTimeAdapter
import org.galmero.physicianfinder.data.repository.DocumentStore
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.FirestoreSource
import org.galmero.physicianfinder.data.repository.GamificationRepositoryImpl
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.ItemListSource
import org.galmero.physicianfinder.data.repository.JsonDocumentStore
import org.galmero.physicianfinder.data.repository.LicenseRepository
import org.galmero.physicianfinder.data.repository.LicenseRepositoryImpl
import org.galmero.physicianfinder.data.repository.LocalDocumentStoreImpl
import org.galmero.physicianfinder.data.repository.MpjRepository
import org.galmero.physicianfinder.data.repository.PermissionProvider
import org.galmero.physicianfinder.data.repository.PreferenceStore
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.PreferencesRepository
import org.galmero.physicianfinder.data.repository.PrenatalCareRepositoryImpl
import org.galmero.physicianfinder.data.repository.PrenatalDataSource
import org.galmero.physicianfinder.data.repository.ProviderRepository
import org.galmero.physicianfinder.data.repository.ReleaseNotesRepository
import org.galmero.physicianfinder.data.repository.ReleaseNotesSource
import org.galmero.physicianfinder.data.repository.RepositoryMarker
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.data.repository.SearchHistory
import org.galmero.physicianfinder.data.repository.SearchHistoryRepository
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.SettingsProvider
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.data.repository.TimeProvider
import org.galmero.physicianfinder.data.repository.UserDataRepository
import org.galmero.physicianfinder.data.repository.UserEmailStore
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.data.repository.UsernameAvailabilityChecker
import org.galmero.physicianfinder.data.repository.WayfindingRepository
import org.galmero.physicianfinder.di.AccessibilityDefinition
import org.galmero.physicianfinder.di.AnalyticsServiceDefinition
import org.galmero.physicianfinder.di.OmniEnqueueApiDefinition
import org.galmero.physicianfinder.di.EmptyMarkerApiFactory
import org.galmero.physicianfinder.di.PasswordExpiryApiFactory
import org.galmero.physicianfinder.di.AdoKeyValueStoreFactory
import org.galmero.physicianfinder.di.ChannelApiDefinition
import org.galmero.physicianfinder.di.UserProfileApiFactory
import org.galmero.physicianfinder.di.RealAgeApiFactory
import org.galmero.physicianfinder.di.ApplicationBoundRepositoryFactory
import org.galmero.physicianfinder.di.AuthLibraryDefinition
import org.galmero.physicianfinder.di.BuildConfigDefinition
import org.galmero.physicianfinder.di.LocationCheckerFactory
import org.galmero.physicianfinder.di.DataManagerDefinition
import org.galmero.physicianfinder.di.UserSessionRepositoryFactory
import org.galmero.physicianfinder.di.GamificationManagerFactory
import org.galmero.physicianfinder.di.ProviderRepositoryFactory
import org.galmero.physicianfinder.di.BiometricPromptServiceFactory
import org.galmero.physicianfinder.di.SchedulingRepositoryFactory
import org.galmero.physicianfinder.di.UserEmailStoreFactory
import org.galmero.physicianfinder.di.EncryptedPreferencesFactory
import org.galmero.physicianfinder.di.AlertIntentProviderDefinition
import org.galmero.physicianfinder.di.EpicContextProviderDefinition
import org.galmero.physicianfinder.di.IdleSignalEmitterDefinition
import org.galmero.physicianfinder.di.TimeoutControllerDefinition
import org.galmero.physicianfinder.di.UserProviderDefinition
import org.galmero.physicianfinder.di.TimeProviderFactory
import org.galmero.physicianfinder.di.UserDataRepositoryFactory
import org.galmero.physicianfinder.di.FirestoreSourceFactory
import org.galmero.physicianfinder.di.AuthRepositoryFactory
import org.galmero.physicianfinder.di.PlainPreferenceStoreFactory
import org.galmero.physicianfinder.di.IdpServiceFactory
import org.galmero.physicianfinder.di.SessionTimeoutObserverDefinition
import org.galmero.physicianfinder.di.ActivityTrackerDefinition
import org.galmero.physicianfinder.di.ApplicationStateHolderFactory
import org.galmero.physicianfinder.di.QueryApiDefinition
import org.galmero.physicianfinder.di.AdoKeyValueApiDefinition
import org.galmero.physicianfinder.di.EntraUserApiFactory
import org.galmero.physicianfinder.di.WayfindingApiDefinition
import org.galmero.physicianfinder.di.LocationProviderDetailApiDefinition
import org.galmero.physicianfinder.di.SearchRepositoryFactory
import org.galmero.physicianfinder.di.TypeAheadApiDefinition
import org.galmero.physicianfinder.di.LogoutApiDefinition
import org.galmero.physicianfinder.di.SchedulingApiDefinition
import org.galmero.physicianfinder.di.ShareCareServiceFactory
import org.galmero.physicianfinder.di.FusedLocationSourceFactory
import org.galmero.physicianfinder.di.NavigationControllerFactory
import org.galmero.physicianfinder.di.FeatureFlagRepositoryDefinition
import org.galmero.physicianfinder.di.ChannelRepositoryDefinition
import org.galmero.physicianfinder.di.AnalyticsToggleDefinition
import org.galmero.physicianfinder.di.ScreenshotControllerDefinition
import org.galmero.physicianfinder.di.FullStorySessionOpsFactory
import org.galmero.physicianfinder.di.ConfigMarkerFactory
import org.galmero.physicianfinder.di.AuthAccountServiceDefinition
import org.galmero.physicianfinder.di.ChromeTabHostFactory
import org.galmero.physicianfinder.di.UsernameAvailabilityCheckerFactory
import org.galmero.physicianfinder.di.ItemListSourceFactory
import org.galmero.physicianfinder.di.SettingsProviderFactory
import org.galmero.physicianfinder.di.IdpUserApiFactory
import org.galmero.physicianfinder.di.ConnectedAccountRepositoryFactory
import org.galmero.physicianfinder.di.RepositoryMarkerFactory
import org.galmero.physicianfinder.epicnavigation.EpicContextProvider
import org.galmero.physicianfinder.epicwrapper.AlertIntentProvider
import org.galmero.physicianfinder.epicwrapper.ScreenshotController
import org.galmero.physicianfinder.epicwrapper.UserProvider
import org.galmero.physicianfinder.epicwrapper.timeout.IdleSignalEmitter
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutController
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutFlows
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.infrastructure.coroutine.CoroutineDispatchers
import org.galmero.physicianfinder.infrastructure.coroutine.DefaultCoroutineDispatchers
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.service.ChromeTabHost
import org.galmero.physicianfinder.service.GeofencePermissionService
import org.galmero.physicianfinder.service.LocationChecker
import org.galmero.physicianfinder.service.NavigationController
import org.galmero.physicianfinder.service.idp.IdpService
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateEmitter
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateHolder
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateSource
import org.galmero.physicianfinder.util.lifecycle.SessionTimeoutObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * This is a Koin module meant to provide components and services used within the data
 * package and module.
 */
object DataModule {

    /**
     * Built once, when DataModule is first accessed. Nothing inside runs until Koin resolves a
     * type, because `single` definitions are created on the first `get()` and then reused for the
     * life of the Koin application.
     */
    val module = module {

        // Registered under the interface type, so consumers ask for CoroutineDispatchers and never
        // name DefaultCoroutineDispatchers. The application scope below takes its main dispatcher
        // from here.
        single<CoroutineDispatchers> { DefaultCoroutineDispatchers() }

        single<Moshi> {
            // DateTimeAdapter is added before build(), so every adapter this shared Moshi creates
            // uses it for the types it handles. A built Moshi takes no new adapters except through
            // newBuilder(), so any further custom adapter belongs in this chain.
            val moshi = Moshi.Builder()
                    .add(DateTimeAdapter())
                    .build()
            moshi
        }

        // Constructed with no arguments, so it takes nothing from the container.
        single<DataModel> {
            DataModelImpl()
        }

        // Coroutine scope for the application lifecycle, regardless of Activity lifecycles.
        single<AppCoroutineScope> {
            // SupervisorJob keeps one failing child coroutine from cancelling the scope and its
            // other children. The main dispatcher applies to launches that name no dispatcher of
            // their own, and CoroutineName labels these coroutines in coroutine debug output.
            AppCoroutineScope(
                    SupervisorJob() +
                            get<CoroutineDispatchers>().mainDispatcher +
                            CoroutineName("exampleApplicationScope")
            )
        }

        // The SharedPreferences argument is looked up by its enum qualifier, which must match the
        // qualifier on the definition below. An unqualified get() would not match that named
        // definition.
        single<EnvironmentProvider> {
            EnvironmentRepository(
                    sharedPref = get(named(KoinNamedSharedPreferences.Environment)),
                    buildConfigProvider = get()
            )
        }

        // Keyed by the Environment enum constant rather than by type, so other named
        // SharedPreferences can sit alongside it without colliding. MODE_PRIVATE limits the file
        // to this app, and androidContext() requires the Koin application to have been started
        // with an Android context.
        single(named(KoinNamedSharedPreferences.Environment)) {
            androidContext()
                    .getSharedPreferences("dev_options_prefs", Context.MODE_PRIVATE)
        }

        // Every consumer shares one CrashReporterImpl. It queries the BuildConfigProvider
        // registered further down on each crashForTesting() call.
        single<CrashReporter> {
            CrashReporterImpl(
                    buildConfigProvider = get()
            )
        }


        // The repositories, services, APIs and portal wrappers that the screens, services and
        // initializers resolve.
        single<AccessibilityEventSender>(definition = AccessibilityDefinition)
        // From here, most entries pass a separately declared creation function. The type argument,
        // not the function's name, is the key consumers ask for, and the compiler checks that the
        // function returns that type.
        single<AnalyticsService>(definition = AnalyticsServiceDefinition)
        single<OmniEnqueueApi>(definition = OmniEnqueueApiDefinition)
        single<EmptyMarkerApi>(definition = EmptyMarkerApiFactory)
        single<PasswordExpiryApi>(definition = PasswordExpiryApiFactory)
        single<AdoKeyValueStore>(definition = AdoKeyValueStoreFactory)
        single<ChannelApi>(definition = ChannelApiDefinition)
        single<UserProfileApi>(definition = UserProfileApiFactory)
        single<RealAgeApi>(definition = RealAgeApiFactory)
        // Consumers ask for PermissionProvider; the definition's name never appears at injection
        // sites.
        single<PermissionProvider>(definition = ApplicationBoundRepositoryFactory)
        // AuthStateRepository belongs to the separate auth library package, yet its single
        // instance lives in this container.
        single<AuthStateRepository>(definition = AuthLibraryDefinition)
        // Resolved by EnvironmentRepository and CrashReporterImpl above. Declaring it after them
        // works because singles are created only on first request.
        single<BuildConfigProvider>(definition = BuildConfigDefinition)
        single<LocationChecker>(definition = LocationCheckerFactory)
        single<UserAccomplishmentRepository>(definition = DataManagerDefinition)
        single<UserSessionRepository>(definition = UserSessionRepositoryFactory)
        // This key is the data.manager GamificationRepository. The data.repository type with the
        // same simple name is a separate key registered near the end, so the two resolve to
        // different instances.
        single<GamificationRepository>(definition = GamificationManagerFactory)
        single<ProviderRepository>(definition = ProviderRepositoryFactory)
        single<BiometricPromptService>(definition = BiometricPromptServiceFactory)
        single<SchedulingRepository>(definition = SchedulingRepositoryFactory)
        single<UserEmailStore>(definition = UserEmailStoreFactory)
        // PreferenceStore and PlainPreferenceStore below are separate keys with their own
        // definitions, so asking for one never returns the other's instance.
        single<PreferenceStore>(definition = EncryptedPreferencesFactory)
        single<AlertIntentProvider>(definition = AlertIntentProviderDefinition)
        single<EpicContextProvider>(definition = EpicContextProviderDefinition)
        single<IdleSignalEmitter>(definition = IdleSignalEmitterDefinition)
        // TimeoutFlows, registered near the end, reuses this same TimeoutController instance
        // through a cast.
        single<TimeoutController>(definition = TimeoutControllerDefinition)
        single<UserProvider>(definition = UserProviderDefinition)
        single<ScreenshotController>(definition = ScreenshotControllerDefinition)
        single<TimeProvider>(definition = TimeProviderFactory)
        single<UserDataRepository>(definition = UserDataRepositoryFactory)
        single<FirestoreSource>(definition = FirestoreSourceFactory)
        single<AuthRepository>(definition = AuthRepositoryFactory)
        // PreferencesRepository on the next entry resolves to this same instance.
        single<PlainPreferenceStore>(definition = PlainPreferenceStoreFactory)
        // No new object is built here: the stored PlainPreferenceStore is returned under a second
        // key. The cast throws ClassCastException on first resolution if that instance does not
        // implement PreferencesRepository.
        single<PreferencesRepository> { get<PlainPreferenceStore>() as PreferencesRepository }
        single<IdpService>(definition = IdpServiceFactory)
        single<SessionTimeoutObserver>(definition = SessionTimeoutObserverDefinition)
        single<ActivityTracker>(definition = ActivityTrackerDefinition)
        // binds registers the one ApplicationStateHolder instance under ApplicationStateSource and
        // ApplicationStateEmitter as well. A reader and a writer injected through different
        // interfaces therefore hold the same object.
        single<ApplicationStateHolder>(definition = ApplicationStateHolderFactory) binds
                arrayOf(ApplicationStateSource::class, ApplicationStateEmitter::class)
        single<QueryApi>(definition = QueryApiDefinition)
        single<AdoKeyValueApi>(definition = AdoKeyValueApiDefinition)
        single<EntraUserApi>(definition = EntraUserApiFactory)
        single<WayfindingApi>(definition = WayfindingApiDefinition)
        single<LocationProviderDetailApi>(definition = LocationProviderDetailApiDefinition)
        single<SearchRepository>(definition = SearchRepositoryFactory)
        single<TypeAheadApi>(definition = TypeAheadApiDefinition)
        single<LogoutApi>(definition = LogoutApiDefinition)
        single<SchedulingApi>(definition = SchedulingApiDefinition)
        single<ShareCareService>(definition = ShareCareServiceFactory)
        single<FusedLocationSource>(definition = FusedLocationSourceFactory)
        single<NavigationController>(definition = NavigationControllerFactory)
        single<FeatureFlagRepository>(definition = FeatureFlagRepositoryDefinition)
        single<ChannelRepository>(definition = ChannelRepositoryDefinition)
        single<AnalyticsToggle>(definition = AnalyticsToggleDefinition)
        single<FullStorySessionOps>(definition = FullStorySessionOpsFactory)
        single<ConfigMarker>(definition = ConfigMarkerFactory)
        single<ChromeTabHost>(definition = ChromeTabHostFactory)
        single<AuthAccountService>(definition = AuthAccountServiceDefinition)
        single<UsernameAvailabilityChecker>(definition = UsernameAvailabilityCheckerFactory)
        single<IdpUserApi>(definition = IdpUserApiFactory)
        single<ItemListSource>(definition = ItemListSourceFactory)
        single<SettingsProvider>(definition = SettingsProviderFactory)
        single<ConnectedAccountRepository>(definition = ConnectedAccountRepositoryFactory)
        single<RepositoryMarker>(definition = RepositoryMarkerFactory)
        // Created inline from NetworkModule's Retrofit instance rather than through a definition
        // function. Retrofit returns a proxy implementing PrenatalCareApi, and single means that
        // proxy is built once and reused.
        single<PrenatalCareApi> { NetworkModule.apiRetrofit.create(PrenatalCareApi::class.java) }
        // From here through WayfindingRepository, each definition calls a constructor directly
        // with no arguments, so the container passes none of them anything.
        single<PrenatalDataSource> { PrenatalCareRepositoryImpl() }
        // Without a type argument the key is the concrete SearchHistoryRepository. bind adds
        // SearchHistory as a second key for the same instance.
        single { SearchHistoryRepository() } bind SearchHistory::class
        single<JsonDocumentStore> { LocalDocumentStoreImpl() }
        single<AppConfig> { AppConfigRepository() }
        single<ReleaseNotesSource> { ReleaseNotesRepository() }
        single<DocumentStore> { MpjRepository() }
        single<LicenseRepository> { LicenseRepositoryImpl() }
        // Fully qualified because the imported GamificationRepository name refers to the
        // data.manager type; this key is the data.repository one.
        single<org.galmero.physicianfinder.data.repository.GamificationRepository> { GamificationRepositoryImpl() }
        // One shared instance sits behind two keys, WayfindingRepository and
        // WayfindingLocationRepository.
        single { WayfindingRepository() } bind
                org.galmero.physicianfinder.data.repository.WayfindingLocationRepository::class
        // Returns the TimeoutController singleton under the TimeoutFlows key. The cast fails with
        // ClassCastException on first resolution if that instance does not implement TimeoutFlows.
        single<TimeoutFlows> { get<TimeoutController>() as TimeoutFlows }
        // MainActivity reports its visibility through the first and takes the geofence permission
        // flow's requests from the second.
        single { AppLifecycleManager(get()) }
        // Built with no arguments, unlike AppLifecycleManager just above, which takes one
        // dependency resolved by type.
        single { GeofencePermissionService() }
        // factory, unlike single, returns a new QueryRequest on every resolution, so no two
        // consumers hold the same object.
        factory { QueryRequest() }
    }

}
