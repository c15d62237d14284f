package org.galmero.physicianfinder.ui.settings.debug

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.settings.DebugScreenState

/**
 * Each value is a State from collectAsStateWithLifecycle, so collection stops while the lifecycle
 * is below STARTED and resumes with the latest value.
 */
@Composable
fun DebugSettingsViewModel.toState(): DebugScreenState {
    // Flows are collected in this order; the state takes them in a different order.
    val loadingState = this.loadingState.collectAsStateWithLifecycle()
    val loadingFlow = this.loadingFlow.collectAsStateWithLifecycle()
    val environmentItemsFlow = this.environmentItemsFlow.collectAsStateWithLifecycle()
    val featureFlagItemsFlow = this.featureFlagItemsFlow.collectAsStateWithLifecycle()
    val debugItemsFlow = this.debugItemsFlow.collectAsStateWithLifecycle()
    val ageTestFlow = this.ageTestFlow.collectAsStateWithLifecycle()
    val eventItemFlow = this.eventItemFlow.collectAsStateWithLifecycle()
    val authItemFlow = this.authItemFlow.collectAsStateWithLifecycle()
    val laborItemFlow = this.laborItemFlow.collectAsStateWithLifecycle()
    val globalItemFlow = this.globalItemFlow.collectAsStateWithLifecycle()
    val pulseCheckFlow = this.pulseCheckFlow.collectAsStateWithLifecycle()
    val anyFlagFlow = this.anyFlagFlow.collectAsStateWithLifecycle()
    val prefsValueFlow = this.prefsValueFlow.collectAsStateWithLifecycle()
    val timeStampItems = this.timeStampItems.collectAsStateWithLifecycle()
    val ageTestFlag = this.ageTestFlag.collectAsStateWithLifecycle()
    val deviceIdFlow = this.deviceIdFlow.collectAsStateWithLifecycle()
    val restartCountFlow = this.restartCountFlow.collectAsStateWithLifecycle()
    // Arguments are positional, so they must follow DebugScreenState's parameter order, not the
    // collection order above: debugItemsFlow comes first, and prefsValueFlow follows ageTestFlag.
    // onEvent goes in as a function reference.
    return DebugScreenState(
        debugItemsFlow,
        loadingState,
        loadingFlow,
        environmentItemsFlow,
        featureFlagItemsFlow,
        ageTestFlow,
        eventItemFlow,
        authItemFlow,
        laborItemFlow,
        globalItemFlow,
        pulseCheckFlow,
        anyFlagFlow,
        timeStampItems,
        ageTestFlag,
        prefsValueFlow,
        deviceIdFlow,
        restartCountFlow,
        ::onEvent,
    )
}
