package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

class MyChartIdCollector(
    private val vm: HomeViewModel,
) : FlowCollector<UserUI?> {
    override suspend fun emit(user: UserUI?) {
        // A null user or an empty myChartID sets loading false; otherwise it is true.
        vm.loadingState.value =
            !user?.myChartID.isNullOrEmpty()
    }
}
