/*
 * Declares two Koin modules that map interface and view-model types to the function objects that
 * build them; nothing is created here until a module is loaded and a type is first requested.
 * coreModule wires navigation events, shared utilities (Gson, Glide's RequestManager, toasts), the
 * API configuration and the epicwrapper services, plus the auth, search and settings view models.
 * screensModule adds the remaining screen view models and the wayfinding, location and parking
 * holders. Each definition object has the (Scope, ParametersHolder) -> T shape that Koin calls on
 * resolution, so a definition reads its dependencies from the scope it is handed at that moment.
 */
package org.galmero.physicianfinder.di

import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.FacetApi
import org.galmero.physicianfinder.epicnavigation.EpicNavigator
import org.galmero.physicianfinder.epicwrapper.ActivityAccessApi
import org.galmero.physicianfinder.epicwrapper.CurrentPersonProvider
import org.galmero.physicianfinder.epicwrapper.EpicAuthGateway
import org.galmero.physicianfinder.epicwrapper.WrapperMarker
import org.galmero.physicianfinder.epicwrapper.timeout.IdleTimer
import org.galmero.physicianfinder.infrastructure.toast.ToastPresenter
import org.galmero.physicianfinder.navigation.NavigationEvents
import org.galmero.physicianfinder.ui.auth.AuthViewModel
import org.galmero.physicianfinder.ui.auth.PasswordResetViewModel
import org.galmero.physicianfinder.ui.auth.SignUpViewModel
import org.galmero.physicianfinder.ui.auth.UserProfileViewModel
import org.galmero.physicianfinder.ui.biometrics.BiometricViewModel
import org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel
import org.galmero.physicianfinder.ui.getcare.GetCareScreen
import org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel
import org.galmero.physicianfinder.ui.search.SearchViewModel
import org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel as MapSearchViewModel
import org.galmero.physicianfinder.ui.settings.SettingsViewModel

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
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.manager.GamificationRepository
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.manager.WayfindingDataManager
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
import org.galmero.physicianfinder.data.repository.ParkingPoiRepository
import org.galmero.physicianfinder.data.repository.PermissionProvider
import org.galmero.physicianfinder.data.repository.PreferenceStore
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.PreferencesRepository
import org.galmero.physicianfinder.data.repository.PrenatalCareRepositoryImpl
import org.galmero.physicianfinder.data.repository.PrenatalDataSource
import org.galmero.physicianfinder.data.repository.ProviderRepository
import org.galmero.physicianfinder.data.repository.RecentPlacesRepository
import org.galmero.physicianfinder.data.repository.ReleaseNotesRepository
import org.galmero.physicianfinder.data.repository.ReleaseNotesSource
import org.galmero.physicianfinder.data.repository.RepositoryMarker
import org.galmero.physicianfinder.data.repository.SavedParkingRepository
import org.galmero.physicianfinder.data.repository.SavedPlacesRepository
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
import org.galmero.physicianfinder.data.repository.WayfindingDetailRepository
import org.galmero.physicianfinder.data.repository.WayfindingPlacesRepository
import org.galmero.physicianfinder.data.repository.WayfindingRepository
import org.galmero.physicianfinder.epicnavigation.EpicContextProvider
import org.galmero.physicianfinder.epicwrapper.AlertIntentProvider
import org.galmero.physicianfinder.epicwrapper.ScreenshotController
import org.galmero.physicianfinder.epicwrapper.UserProvider
import org.galmero.physicianfinder.epicwrapper.timeout.IdleSignalEmitter
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutController
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutFlows
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.service.ChromeTabHost
import org.galmero.physicianfinder.service.LocationChecker
import org.galmero.physicianfinder.service.NavigationController
import org.galmero.physicianfinder.service.idp.IdpService
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.PermissionViewModel
import org.galmero.physicianfinder.ui.appointments.AppointmentsViewModel
import org.galmero.physicianfinder.ui.auth.EmailLoginViewModel
import org.galmero.physicianfinder.ui.auth.MyChartLoginViewModel
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.booking.confirm.BookingConfirmViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel as PatientDetailsFormViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel
import org.galmero.physicianfinder.ui.home.HomeViewModel
import org.galmero.physicianfinder.ui.itemdetails.ProviderLocationDetailsViewModel
import org.galmero.physicianfinder.ui.itemdetails.location.ItemDetailsLocationViewModel
import org.galmero.physicianfinder.ui.itemdetails.location.LocationViewModel
import org.galmero.physicianfinder.ui.itemdetails.location.ParkingInfoViewModel
import org.galmero.physicianfinder.ui.itemdetails.location.ProvidersViewModel
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel
import org.galmero.physicianfinder.ui.itemdetails.provider.LocationDetailsViewModel
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderViewModel
import org.galmero.physicianfinder.ui.onboarding.ReleaseNotesViewModel
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel
import org.galmero.physicianfinder.ui.prenatal.badges.PrenatalBadgesViewModel
import org.galmero.physicianfinder.ui.prenatal.classes.PrenatalClassViewModel
import org.galmero.physicianfinder.ui.prenatal.home.PrenatalHomeViewModel
import org.galmero.physicianfinder.ui.prenatal.home.PrenatalVideoViewModel
import org.galmero.physicianfinder.ui.prenatal.mpj.MpjViewModel
import org.galmero.physicianfinder.ui.prenatal.onboarding.PrenatalOnboardingViewModel
import org.galmero.physicianfinder.ui.prenatal.profile.PrenatalLocationProfileViewModel
import org.galmero.physicianfinder.ui.prenatal.resources.PrenatalResourcesViewModel
import org.galmero.physicianfinder.ui.prenatal.tools.PrenatalToolsViewModel
import org.galmero.physicianfinder.ui.settings.debug.DebugSettingsViewModel
import org.galmero.physicianfinder.ui.settings.licenses.LicensesViewModel
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.onboarding.RealAgeOnboardingViewModel
import org.galmero.physicianfinder.ui.sharecare.rat.RealAgeTestViewModel
import org.galmero.physicianfinder.ui.splash.SplashViewModel
import org.galmero.physicianfinder.ui.wayfinding.WayfindingSplashViewModel
import org.galmero.physicianfinder.ui.wayfinding.WayfindingViewModel
import org.galmero.physicianfinder.ui.wayfinding.WayfindingNavigationViewModel
import org.galmero.physicianfinder.ui.webview.WebViewModel
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateHolder
import org.galmero.physicianfinder.util.lifecycle.SessionTimeoutObserver

/**
 * Exposes both modules as properties; neither has to be loaded before the other, since Koin
 * resolves a type across every module loaded into the same container and looks dependencies up
 * only when an instance is built.
 */
object AppModules {
    /**
     * Registration is keyed by the declared type argument, not the returned class:
     * single<NavigationEvents> is found by NavigationEvents only, so asking for
     * MyChartBookingNavigator directly fails. A second definition for the same type in any loaded
     * module either overrides this one or is rejected, depending on Koin's override setting.
     */
    val coreModule = module {
        // One MyChartBookingNavigator is shared by every component that resolves NavigationEvents,
        // for as long as the container lives.
        single<NavigationEvents>(definition = NavigationEventsDefinition)
        // viewModel entries are built through Android's ViewModelProvider: one instance per
        // ViewModelStoreOwner, kept across configuration changes and cleared with the owner,
        // unlike the singles in this module.
        viewModel<DevOptionsViewModel>(definition = DevOptionsViewModelDefinition)
        // viewModel<T> requires T to extend ViewModel, so GetCareScreen is a ViewModel subtype;
        // its definition passes no arguments.
        viewModel<GetCareScreen>(definition = GetCareScreenDefinition)
        viewModel<SearchViewModel>(definition = SearchViewModelDefinition)
        // MapSearchViewModel is an import alias for ui.search.mapsearch.SearchViewModel, a
        // different class from the SearchViewModel on the line above, so the two register under
        // distinct keys; dropping the alias would make both lines name the same type.
        viewModel<MapSearchViewModel>(definition = MapSearchViewModelDefinition)
        viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition)
        viewModel<ItemLocationViewModel>(definition = ItemLocationViewModelDefinition)
        viewModel<RequestedDialogViewModel>(definition = RequestedDialogViewModelDefinition)
        // SignUp, PasswordReset, UserProfile and the map SearchViewModel each pull a
        // SavedStateHandle from the scope when built; DevOptions, GetCareScreen, Search, Settings,
        // ItemLocation, RequestedDialog and Biometric take nothing from it.
        viewModel<SignUpViewModel>(definition = SignUpViewModelDefinition)
        viewModel<PasswordResetViewModel>(definition = PasswordResetViewModelDefinition)
        viewModel<UserProfileViewModel>(definition = UserProfileViewModelDefinition)
        viewModel<AuthViewModel>(definition = AuthViewModelDefinition)
        // ToastPresenter and RequestManager are singles built from scope.get<Context>(), so
        // whichever Context the container defines is held by them for as long as the container
        // lives.
        single<ToastPresenter>(definition = ToastPresenterDefinition)
        // Glide.with ties the returned RequestManager to the lifecycle of the Context it is given;
        // as a single, that one manager is handed to every caller.
        single<RequestManager>(definition = RequestManagerDefinition)
        // A plain Gson() with no custom adapters is shared by all resolvers.
        single<Gson>(definition = GsonDefinition)
        viewModel<BiometricViewModel>(definition = BiometricViewModelDefinition)
        // Both ApiConfig and FacetApi read ApiConfig.requireInstance() lazily, at their first
        // resolution, not when the module is declared; the ApiConfig single is then never rebuilt,
        // so it keeps the field values read at that moment.
        single<ApiConfig>(definition = ApiConfigDefinition)
        single<FacetApi>(definition = FacetApiDefinition)
        // These six singles (through CurrentPersonProvider) each come from a definition that calls
        // a no-argument constructor, so they depend on nothing else in the graph and can be
        // resolved in any order.
        single<EpicAuthGateway>(definition = EpicAuthGatewayDefinition)
        // IdleTimer is backed by one EpicIdleTimer per container, so every resolver shares that
        // same instance and its state.
        single<IdleTimer>(definition = IdleTimerDefinition)
        single<EpicNavigator>(definition = EpicNavigatorDefinition)
        single<ActivityAccessApi>(definition = ActivityAccessApiDefinition)
        single<WrapperMarker>(definition = WrapperMarkerDefinition)
        single<CurrentPersonProvider>(definition = CurrentPersonProviderDefinition)
    }
    /**
     * The screens' view models and the data, service and portal singletons that they and the
     * application resolve.
     */
    val screensModule = module {
        // Each entry here passes a definition object by name; what it reads from the scope or
        // parameters lies in that object, and Koin looks those dependencies up only when the view
        // model is built.
        viewModel<AppointmentsViewModel>(definition = AppointmentsViewModelDefinition)
        // Objects named ...Factory go through the same definition parameter as those named
        // ...Definition, so they have the same (Scope, ParametersHolder) -> T shape.
        viewModel<BookingConfirmViewModel>(definition = BookingConfirmViewModelFactory)
        viewModel<BookingViewModel>(definition = BookingViewModelFactory)
        viewModel<DebugSettingsViewModel>(definition = DebugSettingsViewModelDefinition)
        viewModel<HomeViewModel>(definition = HomeViewModelDefinition)
        viewModel<ItemDetailsPagerViewModel>(definition = ItemDetailsPagerViewModelDefinition)
        viewModel<ProviderViewModel>(definition = ProviderViewModelDefinition)
        viewModel<LocationDetailsViewModel>(definition = LocationDetailsViewModelFactory)
        viewModel<ProviderLocationDetailsViewModel>(definition = ProviderLocationDetailsViewModelFactory)
        viewModel<ProviderDetailsViewModel>(definition = ProviderDetailsViewModelFactory)
        viewModel<LicensesViewModel>(definition = LicensesViewModelDefinition)
        viewModel<ProvidersViewModel>(definition = ProvidersViewModelDefinition)
        viewModel<ParkingInfoViewModel>(definition = ParkingInfoViewModelDefinition)
        viewModel<LocationViewModel>(definition = LocationViewModelDefinition)
        viewModel<ItemDetailsLocationViewModel>(definition = ItemDetailsLocationViewModelDefinition)
        viewModel<EmailLoginViewModel>(definition = EmailLoginViewModelDefinition)
        // As a viewModel, MainActivityViewModel exists once per requesting ViewModelStoreOwner, so
        // each activity instance gets its own copy that survives rotation.
        viewModel<MainActivityViewModel>(definition = MainActivityViewModelFactory)
        viewModel<RealAgeOnboardingViewModel>(definition = RealAgeOnboardingViewModelDefinition)
        viewModel<ReleaseNotesViewModel>(definition = ReleaseNotesViewModelDefinition)
        viewModel<PrenatalOnboardingViewModel>(definition = PrenatalOnboardingViewModelFactory)
        // PatientDetailsFormViewModel is an alias of
        // booking.patientdetails.ReviewAppointmentViewModel, so this entry is keyed and requested
        // by that class; PatientDetailsViewModel on the next line is a separate type with its own
        // key.
        viewModel<PatientDetailsFormViewModel>(definition = PatientDetailsFormFactory)
        viewModel<PatientDetailsViewModel>(definition = PatientDetailsViewModelFactory)
        viewModel<PrenatalBadgesViewModel>(definition = PrenatalBadgesViewModelDefinition)
        viewModel<PrenatalClassViewModel>(definition = PrenatalClassesViewModelFactory)
        viewModel<PrenatalVideoViewModel>(definition = PrenatalVideoViewModelDefinition)
        viewModel<PrenatalHomeViewModel>(definition = PrenatalHomeViewModelFactory)
        viewModel<MpjViewModel>(definition = PrenatalMpjViewModelDefinition)
        viewModel<PrenatalLocationProfileViewModel>(definition = PrenatalProfileViewModelDefinition)
        viewModel<PrenatalResourcesViewModel>(definition = PrenatalResourcesViewModelDefinition)
        viewModel<PrenatalToolsViewModel>(definition = PrenatalToolsViewModelFactory)
        viewModel<PrenatalCareViewModel>(definition = PrenatalViewModelFactory)
        viewModel<RealAgeTestViewModel>(definition = RatViewModelDefinition)
        viewModel<SelectTimeViewModel>(definition = SelectTimeViewModelDefinition)
        viewModel<SplashViewModel>(definition = SplashViewModelFactory)
        viewModel<PermissionViewModel>(definition = PermissionViewModelDefinition)
        viewModel<WayfindingViewModel>(definition = WayfindingViewModelDefinition)
        viewModel<WayfindingSplashViewModel>(definition = WayfindingSplashViewModelDefinition)
        viewModel<WebViewModel>(definition = WebViewModelDefinition)
        viewModel<MyChartLoginViewModel>(definition = MyChartLoginViewModelDefinition)
        // Lookups use the type argument, so WayfindingNavigationViewModel is requested by that
        // class even though its definition object carries another name.
        viewModel<WayfindingNavigationViewModel>(definition = WayfindingSingleViewModelDefinition)
        // RealAgeTestingHandler, WayfindingDataManager and LocationStateHolder are singles, so
        // unlike the view models above they outlive any screen and their state is shared by every
        // screen that resolves them.
        single<RealAgeTestingHandler>(definition = ShareCareHandlerDefinition)
        single<WayfindingDataManager>(definition = WayfindingDataManagerFactory)
        single<LocationStateHolder>(definition = LocationStateHolderDefinition)
        // These three use inline lambdas and are registered only under the interface type:
        // get<SavedParkingRepository>() would fail, and all callers of ParkingPoiRepository share
        // one instance per container.
        single<ParkingPoiRepository> { SavedParkingRepository() }
        // SavedPlacesRepository is the single WayfindingPlacesRepository; callers resolve the
        // interface, so swapping the implementation touches only this lambda.
        single<WayfindingPlacesRepository> { SavedPlacesRepository() }
        // RecentPlacesRepository is the only binding for WayfindingDetailRepository in these
        // modules.
        single<WayfindingDetailRepository> { RecentPlacesRepository() }
    }
}
