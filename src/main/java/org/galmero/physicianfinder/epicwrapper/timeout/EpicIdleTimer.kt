/*
 * Implements IdleTimer by passing each reset straight to WPAPIIdleTimer.resetTimer.
 */
package org.galmero.physicianfinder.epicwrapper.timeout

import epic.mychart.android.library.api.classes.WPAPIIdleTimer

internal class EpicIdleTimer : IdleTimer {
    override fun reset() {
        WPAPIIdleTimer.resetTimer()
    }
}
