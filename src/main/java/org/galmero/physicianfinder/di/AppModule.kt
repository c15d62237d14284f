/*
 * Declares the Koin dependency graph for the app: application-wide singletons, per-screen
 * ViewModels and network API services. Nothing is built when the module loads. Koin runs each
 * definition lambda only when its type is first requested, then reuses single results for the life
 * of the container. viewModel results are kept by the ViewModelStoreOwner that asked for them.
 * Most constructors use positional get(), so each argument is matched by its parameter type
 * against the definitions, and all API singletons come from one shared ApiClientFactory.
 */
package org.galmero.physicianfinder.di

import com.bumptech.glide.Glide
import com.bumptech.glide.i
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.physicianfinder.di.ApiClientFactory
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
import org.galmero.physicianfinder.accessibility.AccessibilityEventSender
import org.galmero.physicianfinder.analytics.service.AnalyticsService
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.epicnavigation.EpicContextProvider
import org.galmero.physicianfinder.epicnavigation.EpicNavigator
import org.galmero.physicianfinder.epicwrapper.ActivityAccessApi
import org.galmero.physicianfinder.epicwrapper.AlertIntentProvider
import org.galmero.physicianfinder.epicwrapper.CurrentPersonProvider
import org.galmero.physicianfinder.epicwrapper.EpicAuthGateway
import org.galmero.physicianfinder.epicwrapper.ScreenshotController
import org.galmero.physicianfinder.epicwrapper.UserProvider
import org.galmero.physicianfinder.epicwrapper.WrapperMarker
import org.galmero.physicianfinder.epicwrapper.timeout.IdleSignal
import org.galmero.physicianfinder.epicwrapper.timeout.IdleSignalEmitter
import org.galmero.physicianfinder.epicwrapper.timeout.IdleSignalMarker
import org.galmero.physicianfinder.epicwrapper.timeout.IdleTimer
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutController
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutControllerImpl
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutFlows
import org.galmero.physicianfinder.infrastructure.toast.ToastPresenter
import org.galmero.physicianfinder.navigation.NavigationEvents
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
import org.galmero.physicianfinder.ui.auth.AuthViewModel
import org.galmero.physicianfinder.ui.auth.LoginViewModel
import org.galmero.physicianfinder.ui.auth.MyChartLoginViewModel
import org.galmero.physicianfinder.ui.auth.PasswordResetViewModel
import org.galmero.physicianfinder.ui.auth.SignUpViewModel
import org.galmero.physicianfinder.ui.auth.UserProfileViewModel
import org.galmero.physicianfinder.ui.biometrics.BiometricViewModel
import org.galmero.physicianfinder.ui.booking.BookingViewModel
import org.galmero.physicianfinder.ui.booking.confirm.BookingConfirmViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel
import org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel
import org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel
import org.galmero.physicianfinder.ui.getcare.GetCareViewModel
import org.galmero.physicianfinder.ui.home.HomeViewModel
import org.galmero.physicianfinder.ui.itemdetails.ProviderLocationDetailsViewModel
import org.galmero.physicianfinder.ui.itemdetails.location.ItemDetailsLocationViewModel
import org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel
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
import org.galmero.physicianfinder.ui.search.SearchViewModel
import org.galmero.physicianfinder.ui.search.mapsearch.MapSearchViewModel
import org.galmero.physicianfinder.ui.settings.SettingsViewModel
import org.galmero.physicianfinder.ui.settings.debug.DebugSettingsViewModel
import org.galmero.physicianfinder.ui.settings.licenses.LicensesViewModel
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.onboarding.RealAgeOnboardingViewModel
import org.galmero.physicianfinder.ui.sharecare.rat.RealAgeTestViewModel
import org.galmero.physicianfinder.ui.splash.SplashViewModel
import org.galmero.physicianfinder.ui.webview.WebViewModel
import org.galmero.physicianfinder.ui.wayfinding.WayfindingSplashViewModel
import org.galmero.physicianfinder.ui.wayfinding.WayfindingViewModel
import org.galmero.physicianfinder.ui.wayfinding.WayfindingNavigationViewModel
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateEmitter
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateHolder
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateSource
import org.galmero.physicianfinder.util.lifecycle.SessionTimeoutObserver

/**
 * Evaluating this val runs the DSL block, which only records definitions. Because lookups are
 * lazy, definitions may appear in any order, so an early entry can depend on types declared
 * further down.
 */
internal val AppModule = module {
    // Wraps the class's own getInstance() accessor. As a single, it is called at most once per
    // Koin container, and the returned object is reused for every request.
    single { AuthStateRepository.getInstance() }
    // Each positional get() is resolved by the type of the matching constructor parameter. A
    // parameter type with no definition fails only when AnalyticsService is first requested, not
    // when the module loads.
    single { AnalyticsService(get(), get(), get(), get(), get(), get()) }
    single { AccessibilityEventSender(get(), get()) }

    // Named arguments tie each get() to a specific parameter. savedStateHandle has no definition
    // in this module; Koin provides it for the requesting owner when the ViewModel is created.
    viewModel {
        MainActivityViewModel(
            bookingData = get(),
            savedStateHandle = get(),
            userSessionRepository = get()
        )
    }
    viewModel { BiometricViewModel(get()) }
    viewModel { SplashViewModel(get(), get(), get()) }

    viewModel { LoginViewModel(get(), get()) }
    viewModel { MyChartLoginViewModel(get(), get(), get()) }
    viewModel { HomeViewModel(get(), get(), get()) }
    // params.get() takes the first value the caller passes as parameters when requesting
    // DevOptionsViewModel, so the caller must supply it. Requesting this ViewModel without
    // parameters fails at that point, while the other get() calls resolve from definitions as
    // usual.
    viewModel { params -> DevOptionsViewModel(get(), params.get(), get(), get(), get(), get(), get()) }
    viewModel { GetCareViewModel(get(), get(), get(), get()) }
    viewModel { SearchViewModel(get(), get(), get(), get()) }
    viewModel { MapSearchViewModel(get(), get(), get(), get()) }
    viewModel { SettingsViewModel(get(), get(), get()) }
    viewModel { LicensesViewModel(get()) }
    viewModel { AppointmentsViewModel(get(), get(), get()) }
    viewModel { WebViewModel(get(), get()) }
    viewModel { ItemDetailsPagerViewModel(get()) }
    viewModel { DebugSettingsViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { SelectTimeViewModel(get()) }
    viewModel { BookingViewModel(get(), get(), get()) }
    viewModel { PatientDetailsViewModel(get()) }
    viewModel { ReviewAppointmentViewModel(get()) }
    viewModel { BookingConfirmViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ProviderDetailsViewModel(get(), get()) }
    viewModel { LocationDetailsViewModel(get(), get()) }
    viewModel { ProviderLocationDetailsViewModel(get(), get()) }
    viewModel { ProviderViewModel(get(), get()) }
    viewModel { ProvidersViewModel(get(), get(), get()) }
    viewModel { LocationViewModel(get(), get(), get(), get()) }
    viewModel { ParkingInfoViewModel(get(), get(), get(), get(), get()) }
    viewModel { ItemDetailsLocationViewModel(get()) }
    viewModel { ItemLocationViewModel(get(), get()) }
    viewModel { RequestedDialogViewModel(get(), get(), get(), get(), get()) }
    viewModel { SignUpViewModel(get(), get(), get()) }
    viewModel { PasswordResetViewModel(get(), get()) }
    // Each positional get() infers its type from the parameter in that position, so reordering the
    // UserProfileViewModel constructor needs no change here. Two parameters of the same single
    // type would both receive the same instance.
    viewModel { UserProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AuthViewModel(get(), get(), get(), get(), get()) }
    viewModel {
        RealAgeOnboardingViewModel(
            get(),
            get()
        )
    }
    // savedStateHandle is resolved the same way as for MainActivityViewModel, so each of these
    // ViewModels gets the handle belonging to its own owner.
    viewModel {
        RealAgeTestViewModel(
            bookingData = get(),
            realAgeTestingHandler = get(),
            savedStateHandle = get(),
        )
    }
    viewModel { ReleaseNotesViewModel(get()) }
    viewModel { WayfindingSplashViewModel(get()) }
    viewModel { WayfindingNavigationViewModel(get(), get()) }
    viewModel { WayfindingViewModel(get(), get(), get()) }
    viewModel { PrenatalCareViewModel(get(), get(), get()) }
    viewModel { PrenatalOnboardingViewModel(get()) }
    viewModel {
        PrenatalHomeViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel {
        PrenatalToolsViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        PrenatalClassViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel { PrenatalResourcesViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PrenatalVideoViewModel(get()) }
    // PermissionViewModel takes eleven dependencies, the most of any definition here. All of them
    // are resolved each time it is created, so any singleton among them that does not exist yet is
    // built at that moment.
    viewModel {
        PermissionViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel { PrenatalLocationProfileViewModel(get()) }
    viewModel { MpjViewModel(get(), get(), get()) }
    viewModel { PrenatalBadgesViewModel(get()) }

    // The lambda returns BuildConfigProvider itself, so Koin hands out that existing value rather
    // than constructing a new object.
    single { BuildConfigProvider }
    single { ToastPresenter(get()) }
    // The explicit type argument registers this under i, so consumers must request that type.
    // androidContext() requires Koin to have been started with an Android context; otherwise this
    // definition throws when first resolved.
    single<i> { Glide.with(androidContext()) }
    single { Gson() }
    // As a single, this one ApiClientFactory instance is the one every service definition below
    // calls createService on.
    single { ApiClientFactory(get()) }
    // API services are created by the shared client factory
    single { get<ApiClientFactory>().createService(EmptyMarkerApi::class.java) }
    // Each service is created once, on first request, and then shared. The type it is registered
    // under is the return type of createService for the class passed in.
    single { get<ApiClientFactory>().createService(PasswordExpiryApi::class.java) }
    single { get<ApiClientFactory>().createService(SchedulingApi::class.java) }
    single { get<ApiClientFactory>().createService(WayfindingApi::class.java) }
    single { get<ApiClientFactory>().createService(AdoKeyValueApi::class.java) }
    single { get<ApiClientFactory>().createService(OmniEnqueueApi::class.java) }
    single { get<ApiClientFactory>().createService(LogoutApi::class.java) }
    single { get<ApiClientFactory>().createService(EntraUserApi::class.java) }
    single { get<ApiClientFactory>().createService(FacetApi::class.java) }
    single { get<ApiClientFactory>().createService(UserProfileApi::class.java) }
    single { get<ApiClientFactory>().createService(TypeAheadApi::class.java) }
    single { get<ApiClientFactory>().createService(RealAgeApi::class.java) }
    single { get<ApiClientFactory>().createService(QueryApi::class.java) }
    single { get<ApiClientFactory>().createService(LocationProviderDetailApi::class.java) }
    single { get<ApiClientFactory>().createService(ChannelApi::class.java) }
    // Koin constructs SessionTimeoutObserver only when something first requests it. Anything it
    // sets up during construction therefore does not exist before that request.
    single {
        SessionTimeoutObserver(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // binds adds TimeoutController and TimeoutFlows as extra lookup types for this one singleton.
    // Code injected with either interface, or with TimeoutControllerImpl itself, shares the same
    // object.
    single { TimeoutControllerImpl(get(), get(), get(), get(), get(), get(), get()) } binds arrayOf(TimeoutController::class, TimeoutFlows::class)
    // IdleSignalEmitter has no dependencies. binds makes IdleSignal and IdleSignalMarker resolve
    // to this same instance, so holders of either type get one shared object.
    single { IdleSignalEmitter() } binds arrayOf(IdleSignal::class, IdleSignalMarker::class)
    single { ScreenshotController(get(), get(), get(), get()) }
    single { EpicAuthGateway(get()) }
    single { IdleTimer(get(), get()) }
    single { EpicNavigator(get(), get(), get(), get()) }
    single { ActivityAccessApi(get(), get(), get()) }
    single { WrapperMarker(get()) }
    single { CurrentPersonProvider(get()) }
    single { UserProvider(get(), get()) }
    single { AlertIntentProvider() }
    single { EpicContextProvider(get()) }
    // Registered as a single, so every consumer sees the same LocationStateHolder for the life of
    // the container.
    single { LocationStateHolder() }

    single { AuthAccountService(get()) }
    single { UserSessionRepository(get(), get()) }
    single { BiometricPromptService() }
    single { ChromeTabHost() }
    single {
        // androidApplication() supplies the Application object and, like androidContext(), throws
        // if Koin was started without an Android context. The other four arguments are resolved by
        // type.
        NavigationController(
            androidApplication(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single { LocationChecker(get()) }
    // The Application is passed as the second argument here, after one dependency resolved by
    // type. It carries the same Android-context precondition as NavigationController.
    single { IdpService(get(), androidApplication()) }
    // The binds clause continues on the next line. ApplicationStateEmitter and
    // ApplicationStateSource both resolve to this holder, the same object returned when
    // ApplicationStateHolder is requested.
    single { ApplicationStateHolder(get()) } binds
            arrayOf(ApplicationStateEmitter::class, ApplicationStateSource::class)
    single { ActivityTracker() }
    single {
        RealAgeTestingHandler(
            get(),
            get(),
            get()
        )
    }
    // As a single with three type-resolved dependencies, one NavigationEvents instance is shared
    // by every screen that injects it.
    single {
        NavigationEvents(get(),get(),get())
    }
}
