package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.authlibrary.data.AuthState

class AuthResultCollector(
    private val vm: HomeViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            vm.authLibrary.sessionStateFlow.value = AuthState.Failure
            val navEvent = vm.navigationEvent.value
            // A pending navigation event goes to authLoadingFlow and is cleared, so it runs once;
            // with none, open login.
            if (navEvent != null) {
                vm.epicNavigationState.value = navEvent
                vm.navigationEvent.value = null
            } else {
                vm.navigateToMyChartSSOLogin()
            }
        } else {
            vm.authLibrary.sessionStateFlow.value = AuthState.InProgress
        }
    }
}
