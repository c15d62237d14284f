package epic.mychart.android.library.timer

import epic.mychart.android.library.api.classes.WPAPIIdleTimer

/**
 * The server session's timer: every new token from the server extends the session, so the idle
 * time starts over.
 */
object SessionTimer {
    @JvmStatic
    fun onTokenUpdated() = WPAPIIdleTimer.resetTimer()
}
