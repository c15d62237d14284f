/*
 * Read-only streams of timeout events and enabled-flag changes.
 */
package org.galmero.physicianfinder.epicwrapper.timeout

import kotlinx.coroutines.flow.SharedFlow

/**
 * @suppress
 */
interface TimeoutFlows {
    val timeoutFlow: SharedFlow<Unit>
    val enabledFlow: SharedFlow<Boolean>
}
