package org.galmero.physicianfinder.util.lifecycle

import kotlinx.coroutines.flow.StateFlow

/**
 * Read side of the app's foreground/background state.
 */
interface ApplicationStateSource {
    val stateFlow: StateFlow<ApplicationState>
}

/**
 * Write side of the app's foreground/background state.
 */
interface ApplicationStateEmitter {
    fun setState(state: ApplicationState)
}
