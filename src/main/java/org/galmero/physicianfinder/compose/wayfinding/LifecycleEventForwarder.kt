package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.uievents.WayfindingMapUiEvent

/**
 * Helper to forward a lifecycle event to the UI event stream.
 */
internal class LifecycleEventForwarder(
    private val state: WayfindingGozioScreenState
) : Function1<com.evvera.ui.events.LifecycleEvent, Unit> {
    override fun invoke(lifecycleEvent: com.evvera.ui.events.LifecycleEvent) = forwardLifecycleEvent(lifecycleEvent)

    fun forwardLifecycleEvent(lifecycleEvent: com.evvera.ui.events.LifecycleEvent) {
        // Wrapped as LifecycleEvent, so onEvent can tell it apart from events wrapped as GozioMapViewEvent.
        state.onEvent(WayfindingMapUiEvent.LifecycleEvent(lifecycleEvent))
    }
}
