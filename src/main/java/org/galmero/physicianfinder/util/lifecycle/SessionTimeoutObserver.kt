package org.galmero.physicianfinder.util.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Observes the process lifecycle and reports the app going to the foreground or background.
 */
class SessionTimeoutObserver : DefaultLifecycleObserver, KoinComponent {
    private val stateEmitter: ApplicationStateEmitter by inject()

    override fun onStart(owner: LifecycleOwner) {
        stateEmitter.setState(ApplicationState.FOREGROUND)
    }

    override fun onStop(owner: LifecycleOwner) {
        stateEmitter.setState(ApplicationState.BACKGROUND)
    }
}
