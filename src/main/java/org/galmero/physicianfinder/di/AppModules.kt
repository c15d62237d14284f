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
import org.galmero.physicianfinder.ui.search.mapsearch.MapSearchViewModel
import org.galmero.physicianfinder.ui.settings.SettingsViewModel

/**
 * Each definition object has type (Scope, ParametersHolder) -> T, which matches Koin's
 * Scope.(ParametersHolder) -> T, so it is passed as a definition directly. Every one ignores its
 * parameters, so values given through parametersOf are dropped.
 */
object AppModules {
    /**
     * Declaration order does not matter here; Koin builds an instance only when it is first
     * requested, and resolves its dependencies at that moment.
     */
    val coreModule = module {
        single<NavigationEvents>(definition = NavigationEventsDefinition)
        // viewModel entries give one instance per ViewModelStoreOwner that lasts across
        // configuration changes. single entries give one instance for the whole Koin container.
        viewModel<DevOptionsViewModel>(definition = DevOptionsViewModelDefinition)
        viewModel<GetCareScreen>(definition = GetCareScreenDefinition)
        viewModel<SearchViewModel>(definition = SearchViewModelDefinition)
        viewModel<MapSearchViewModel>(definition = MapSearchViewModelDefinition)
        viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition)
        viewModel<ItemLocationViewModel>(definition = ItemLocationViewModelDefinition)
        viewModel<RequestedDialogViewModel>(definition = RequestedDialogViewModelDefinition)
        viewModel<SignUpViewModel>(definition = SignUpViewModelDefinition)
        viewModel<PasswordResetViewModel>(definition = PasswordResetViewModelDefinition)
        viewModel<UserProfileViewModel>(definition = UserProfileViewModelDefinition)
        viewModel<AuthViewModel>(definition = AuthViewModelDefinition)
        single<ToastPresenter>(definition = ToastPresenterDefinition)
        single<RequestManager>(definition = RequestManagerDefinition)
        single<Gson>(definition = GsonDefinition)
        viewModel<BiometricViewModel>(definition = BiometricViewModelDefinition)
        single<ApiConfig>(definition = ApiConfigDefinition)
        single<FacetApi>(definition = FacetApiDefinition)
        single<EpicAuthGateway>(definition = EpicAuthGatewayDefinition)
        single<IdleTimer>(definition = IdleTimerDefinition)
        single<EpicNavigator>(definition = EpicNavigatorDefinition)
        single<ActivityAccessApi>(definition = ActivityAccessApiDefinition)
        single<WrapperMarker>(definition = WrapperMarkerDefinition)
        single<CurrentPersonProvider>(definition = CurrentPersonProviderDefinition)
    }
    /**
     * Has no definitions, so loading it adds nothing to the container.
     */
    val screensModule = module { }
}
