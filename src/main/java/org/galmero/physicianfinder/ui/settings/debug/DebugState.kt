/*
 * Turns the debug view model's flows into Compose state. Each flow is collected with
 * collectAsStateWithLifecycle, which collects only while the lifecycle is at least STARTED. The
 * resulting State objects themselves, not their current values, go into DebugScreenState together
 * with a reference to onEvent, so the screen recomposes whenever one of them changes.
 */
package org.galmero.physicianfinder.ui.settings.debug

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.settings.DebugScreenState

@Composable
fun DebugSettingsViewModel.toState(): DebugScreenState {
    // Flows are collected in this order; the state takes them in a different order.
    val loadingState = this.loadingState.collectAsStateWithLifecycle()
    val loadingFlow = this.loadingFlow.collectAsStateWithLifecycle()
    val environmentItemsFlow = this.debugEnvironmentItems.collectAsStateWithLifecycle()
    val featureFlagItemsFlow = this.debugFeatureFlagItems.collectAsStateWithLifecycle()
    val debugItemsFlow = this.debugItems.collectAsStateWithLifecycle()
    // ageTestFlow holds pulseCheckVisible and takes the sixth position in the state. ageTestFlag,
    // from pcapSimulationEnabled, takes the fifteenth.
    val ageTestFlow = this.pulseCheckVisible.collectAsStateWithLifecycle()
    val eventItemFlow = this.pulseCheckEventItem.collectAsStateWithLifecycle()
    val authItemFlow = this.pulseCheckAuthItem.collectAsStateWithLifecycle()
    val laborItemFlow = this.pulseCheckLaborItem.collectAsStateWithLifecycle()
    val globalItemFlow = this.pulseCheckGlobalItem.collectAsStateWithLifecycle()
    val pulseCheckFlow = this.fullStorySessionUrl.collectAsStateWithLifecycle()
    val anyFlagFlow = this.anyFlagFlow.collectAsStateWithLifecycle()
    val prefsValueFlow = this.prefsKeyFlow.collectAsStateWithLifecycle()
    val timeStampItems = this.timeStampItems.collectAsStateWithLifecycle()
    val ageTestFlag = this.pcapSimulationEnabled.collectAsStateWithLifecycle()
    val deviceIdFlow = this.pcapSimulationInfo.collectAsStateWithLifecycle()
    val restartCountFlow = this.restartCountFlow.collectAsStateWithLifecycle()
    // Arguments are positional, so they follow DebugScreenState's parameter order.
    return DebugScreenState(
        loadingState,
        loadingFlow,
        environmentItemsFlow,
        featureFlagItemsFlow,
        debugItemsFlow,
        ageTestFlow,
        authItemFlow,
        globalItemFlow,
        laborItemFlow,
        eventItemFlow,
        pulseCheckFlow,
        anyFlagFlow,
        prefsValueFlow,
        timeStampItems,
        ageTestFlag,
        deviceIdFlow,
        restartCountFlow,
        ::onEvent,
    )
}
