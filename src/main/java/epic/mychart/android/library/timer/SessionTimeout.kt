package epic.mychart.android.library.timer

/**
 * Whether the session ran out: the user was idle for longer than the idle timeout since signing in.
 */
object SessionTimeout {
    @Volatile
    internal var timedOut = false

    @JvmStatic
    fun hasTimedOut(): Boolean = timedOut
}
