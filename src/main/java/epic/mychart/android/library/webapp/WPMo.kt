package epic.mychart.android.library.webapp

/**
 * The portal's mobile web pages, which open features that have no screen of their own.
 */
object WPMo {
    /** Whether they may be opened: while someone is signed in. */
    @JvmStatic
    fun isEnabled(): Boolean = WebAppAccess.isEnabled(true)
}
