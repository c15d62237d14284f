/*
 * Turns three lifecycle calls into two application states. Start reports foreground, while pause
 * and stop both report background.
 */
package org.galmero.physicianfinder.data.manager

import org.galmero.physicianfinder.util.lifecycle.ApplicationState
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateEmitter

/**
 * Reports the main screen's visibility as the application state.
 */
class AppLifecycleManager(private val stateEmitter: ApplicationStateEmitter) {
    fun start() = stateEmitter.setState(ApplicationState.FOREGROUND)

    /**
     * Pause already reports background, so a later stop sends the same state again.
     */
    fun pause() = stateEmitter.setState(ApplicationState.BACKGROUND)

    fun stop() = stateEmitter.setState(ApplicationState.BACKGROUND)
}
