package org.galmero.physicianfinder.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.buildconfig.FeatureFlags

class FeatureFlagsCollector(
    private val vm: HomeViewModel,
) : FlowCollector<Pair<String, Boolean>> {
    override suspend fun emit(pair: Pair<String, Boolean>) {
        // The pair is ignored; every emission re-reads all three flags from FeatureFlags.
        vm.idpEnabled.value = FeatureFlags.IDP.isActive
        vm.mychartSsoEnabled.value = FeatureFlags.MyChartSSO.isActive
        vm.nativeBookingEnabled.value = FeatureFlags.NativeBooking.isActive
    }
}
