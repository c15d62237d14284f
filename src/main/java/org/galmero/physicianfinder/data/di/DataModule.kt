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
import org.galmero.physicianfinder.di.ApiClientDefinition
import org.galmero.physicianfinder.di.ApiClientFactory
import org.galmero.physicianfinder.di.ApiConfigFactory
import org.galmero.physicianfinder.di.ApiRepositoryFactory
import org.galmero.physicianfinder.di.ApiServiceDefinition
import org.galmero.physicianfinder.di.ApiSessionFactory
import org.galmero.physicianfinder.di.ApiTokenFactory
import org.galmero.physicianfinder.di.ApplicationBoundRepositoryFactory
import org.galmero.physicianfinder.di.AuthLibraryDefinition
import org.galmero.physicianfinder.di.BuildConfigDefinition
import org.galmero.physicianfinder.di.CacheServiceFactory
import org.galmero.physicianfinder.di.DataManagerDefinition
import org.galmero.physicianfinder.di.DataRepositoryFactory
import org.galmero.physicianfinder.di.DefaultManagerFactory
import org.galmero.physicianfinder.di.DefaultRepositoryFactory
import org.galmero.physicianfinder.di.DefaultServiceFactory
import org.galmero.physicianfinder.di.EighthRepositoryFactory
import org.galmero.physicianfinder.di.EleventhRepositoryFactory
import org.galmero.physicianfinder.di.EncryptedPreferencesFactory
import org.galmero.physicianfinder.di.EpicClientDefinition
import org.galmero.physicianfinder.di.EpicNavigationDefinition
import org.galmero.physicianfinder.di.EpicTimeoutConfigDefinition
import org.galmero.physicianfinder.di.EpicTimeoutHandlerDefinition
import org.galmero.physicianfinder.di.EpicWrapperDefinition
import org.galmero.physicianfinder.di.FifteenthRepositoryFactory
import org.galmero.physicianfinder.di.FifthRepositoryFactory
import org.galmero.physicianfinder.di.FourteenthRepositoryFactory
import org.galmero.physicianfinder.di.FourthRepositoryFactory
import org.galmero.physicianfinder.di.GsonRepositoryFactory
import org.galmero.physicianfinder.di.IdpProviderFactory
import org.galmero.physicianfinder.di.LifecycleFactoryDefinition
import org.galmero.physicianfinder.di.LifecycleHelperDefinition
import org.galmero.physicianfinder.di.LifecycleHelperFactory
import org.galmero.physicianfinder.di.NetworkApiDefinition
import org.galmero.physicianfinder.di.NetworkClientDefinition
import org.galmero.physicianfinder.di.NetworkClientFactory
import org.galmero.physicianfinder.di.NetworkHandlerDefinition
import org.galmero.physicianfinder.di.NetworkRepositoryDefinition
import org.galmero.physicianfinder.di.NetworkRepositoryFactory
import org.galmero.physicianfinder.di.NetworkServiceDefinition
import org.galmero.physicianfinder.di.NetworkSessionDefinition
import org.galmero.physicianfinder.di.NetworkTokenDefinition
import org.galmero.physicianfinder.di.NinthRepositoryFactory
import org.galmero.physicianfinder.di.ProviderFactory
import org.galmero.physicianfinder.di.ReferenceServiceFactory
import org.galmero.physicianfinder.di.RepositoryADefinition
import org.galmero.physicianfinder.di.RepositoryBDefinition
import org.galmero.physicianfinder.di.RepositoryCDefinition
import org.galmero.physicianfinder.di.ScreenshotControllerDefinition
import org.galmero.physicianfinder.di.SecondManagerFactory
import org.galmero.physicianfinder.di.SecondRepositoryFactory
import org.galmero.physicianfinder.di.ServiceDefinition
import org.galmero.physicianfinder.di.ServiceProviderFactory
import org.galmero.physicianfinder.di.SeventhRepositoryFactory
import org.galmero.physicianfinder.di.SixthRepositoryFactory
import org.galmero.physicianfinder.di.TenthRepositoryFactory
import org.galmero.physicianfinder.di.ThirdRepositoryFactory
import org.galmero.physicianfinder.di.ThirteenthRepositoryFactory
import org.galmero.physicianfinder.di.TwelfthRepositoryFactory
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

    val module = module {

        single<CoroutineDispatchers> { DefaultCoroutineDispatchers() }

        // One shared Moshi instance with DateTimeAdapter registered, reused by every consumer.
        single<Moshi> {
            val moshi = Moshi.Builder()
                    .add(DateTimeAdapter())
                    .build()
            moshi
        }

        single<DataModel> {
            DataModelImpl()
        }

        // Coroutine scope for the application lifecycle, regardless of Activity lifecycles.
        single<AppCoroutineScope> {
            // SupervisorJob keeps one failed child from cancelling the whole scope; children run
            // on the main dispatcher unless they switch.
            AppCoroutineScope(
                    SupervisorJob() +
                            get<CoroutineDispatchers>().mainDispatcher +
                            CoroutineName("exampleApplicationScope")
            )
        }

        // Needs the Environment-named preferences defined below; Koin resolves definitions lazily,
        // so declaration order does not matter.
        single<EnvironmentProvider> {
            EnvironmentRepository(
                    sharedPref = get(named(KoinNamedSharedPreferences.Environment)),
                    buildConfigProvider = get()
            )
        }

        // Changing this file name would lose options already saved under the old name.
        single(named(KoinNamedSharedPreferences.Environment)) {
            androidContext()
                    .getSharedPreferences("dev_options_prefs", Context.MODE_PRIVATE)
        }

        single<CrashReporter> {
            CrashReporterImpl(
                    buildConfigProvider = get()
            )
        }


        // The repositories, services, APIs and portal wrappers that the screens, services and
        // initializers resolve.
        single<AccessibilityEventSender>(definition = AccessibilityDefinition)
        single<AnalyticsService>(definition = AnalyticsServiceDefinition)
        single<OmniEnqueueApi>(definition = ApiClientDefinition)
        single<EmptyMarkerApi>(definition = ApiClientFactory)
        single<PasswordExpiryApi>(definition = ApiConfigFactory)
        single<AdoKeyValueStore>(definition = ApiRepositoryFactory)
        single<ChannelApi>(definition = ApiServiceDefinition)
        single<UserProfileApi>(definition = ApiSessionFactory)
        single<RealAgeApi>(definition = ApiTokenFactory)
        single<PermissionProvider>(definition = ApplicationBoundRepositoryFactory)
        single<AuthStateRepository>(definition = AuthLibraryDefinition)
        single<BuildConfigProvider>(definition = BuildConfigDefinition)
        single<LocationChecker>(definition = CacheServiceFactory)
        single<UserAccomplishmentRepository>(definition = DataManagerDefinition)
        single<UserSessionRepository>(definition = DataRepositoryFactory)
        single<GamificationRepository>(definition = DefaultManagerFactory)
        single<ProviderRepository>(definition = DefaultRepositoryFactory)
        single<BiometricPromptService>(definition = DefaultServiceFactory)
        single<SchedulingRepository>(definition = EighthRepositoryFactory)
        single<UserEmailStore>(definition = EleventhRepositoryFactory)
        single<PreferenceStore>(definition = EncryptedPreferencesFactory)
        single<AlertIntentProvider>(definition = EpicClientDefinition)
        single<EpicContextProvider>(definition = EpicNavigationDefinition)
        single<IdleSignalEmitter>(definition = EpicTimeoutConfigDefinition)
        single<TimeoutController>(definition = EpicTimeoutHandlerDefinition)
        single<UserProvider>(definition = EpicWrapperDefinition)
        single<ScreenshotController>(definition = ScreenshotControllerDefinition)
        single<TimeProvider>(definition = FifteenthRepositoryFactory)
        single<UserDataRepository>(definition = FifthRepositoryFactory)
        single<FirestoreSource>(definition = FourteenthRepositoryFactory)
        single<AuthRepository>(definition = FourthRepositoryFactory)
        single<PlainPreferenceStore>(definition = GsonRepositoryFactory)
        single<PreferencesRepository> { get<PlainPreferenceStore>() as PreferencesRepository }
        single<IdpService>(definition = IdpProviderFactory)
        single<SessionTimeoutObserver>(definition = LifecycleFactoryDefinition)
        single<ActivityTracker>(definition = LifecycleHelperDefinition)
        single<ApplicationStateHolder>(definition = LifecycleHelperFactory) binds
                arrayOf(ApplicationStateSource::class, ApplicationStateEmitter::class)
        single<QueryApi>(definition = NetworkApiDefinition)
        single<AdoKeyValueApi>(definition = NetworkClientDefinition)
        single<EntraUserApi>(definition = NetworkClientFactory)
        single<WayfindingApi>(definition = NetworkHandlerDefinition)
        single<LocationProviderDetailApi>(definition = NetworkRepositoryDefinition)
        single<SearchRepository>(definition = NetworkRepositoryFactory)
        single<TypeAheadApi>(definition = NetworkServiceDefinition)
        single<LogoutApi>(definition = NetworkSessionDefinition)
        single<SchedulingApi>(definition = NetworkTokenDefinition)
        single<ShareCareService>(definition = NinthRepositoryFactory)
        single<FusedLocationSource>(definition = ProviderFactory)
        single<NavigationController>(definition = ReferenceServiceFactory)
        single<FeatureFlagRepository>(definition = RepositoryADefinition)
        single<ChannelRepository>(definition = RepositoryBDefinition)
        single<AnalyticsToggle>(definition = RepositoryCDefinition)
        single<FullStorySessionOps>(definition = SecondManagerFactory)
        single<ConfigMarker>(definition = SecondRepositoryFactory)
        single<ChromeTabHost>(definition = ServiceProviderFactory)
        single<AuthAccountService>(definition = ServiceDefinition)
        single<UsernameAvailabilityChecker>(definition = SeventhRepositoryFactory)
        single<IdpUserApi>(definition = ThirdRepositoryFactory)
        single<ItemListSource>(definition = SixthRepositoryFactory)
        single<SettingsProvider>(definition = TenthRepositoryFactory)
        single<ConnectedAccountRepository>(definition = ThirteenthRepositoryFactory)
        single<RepositoryMarker>(definition = TwelfthRepositoryFactory)
        single<PrenatalCareApi> { NetworkModule.apiRetrofit.create(PrenatalCareApi::class.java) }
        single<PrenatalDataSource> { PrenatalCareRepositoryImpl() }
        single { SearchHistoryRepository() } bind SearchHistory::class
        single<JsonDocumentStore> { LocalDocumentStoreImpl() }
        single<AppConfig> { AppConfigRepository() }
        single<ReleaseNotesSource> { ReleaseNotesRepository() }
        single<DocumentStore> { MpjRepository() }
        single<LicenseRepository> { LicenseRepositoryImpl() }
        single<org.galmero.physicianfinder.data.repository.GamificationRepository> { GamificationRepositoryImpl() }
        single { WayfindingRepository() } bind
                org.galmero.physicianfinder.data.repository.WayfindingLocationRepository::class
        single<TimeoutFlows> { get<TimeoutController>() as TimeoutFlows }
        // MainActivity reports its visibility through the first and takes the geofence permission
        // flow's requests from the second.
        single { AppLifecycleManager(get()) }
        single { GeofencePermissionService() }
        factory { QueryRequest() }
    }

}
