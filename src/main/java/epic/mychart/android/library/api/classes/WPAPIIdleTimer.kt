package epic.mychart.android.library.api.classes

import android.content.Intent
import android.os.Handler
import android.os.Looper
import epic.mychart.android.library.timer.SessionTimeout

/**
 * Signs the user out after a time without use and opens the host's idle-timeout screen.
 */
object WPAPIIdleTimer {
    private const val IDLE_TIMEOUT_MILLIS = 15 * 60 * 1000L

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val timeout = Runnable {
        SessionTimeout.timedOut = true
        WPAPIAuthentication.logout(null)
        WPAPIApplication.getApplication()?.let { app ->
            app.idleTimeoutActivityClass?.let {
                app.application.startActivity(Intent(app.application, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /** Starts the idle time over; it runs only while someone is signed in. */
    @JvmStatic
    fun resetTimer() {
        handler.removeCallbacks(timeout)
        if (WPAPIUserManager.getUser() != null) {
            handler.postDelayed(timeout, IDLE_TIMEOUT_MILLIS)
        }
    }

    internal fun stopTimer() {
        handler.removeCallbacks(timeout)
    }
}
