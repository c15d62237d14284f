package org.galmero.physicianfinder.util.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the app state that SessionTimeoutObserver reports; starts in the background until the
 * first activity starts.
 */
class ApplicationStateHolder : ApplicationStateSource, ApplicationStateEmitter {
    private val state = MutableStateFlow(ApplicationState.BACKGROUND)

    override val stateFlow: StateFlow<ApplicationState> = state

    override fun setState(state: ApplicationState) {
        this.state.value = state
    }
}
