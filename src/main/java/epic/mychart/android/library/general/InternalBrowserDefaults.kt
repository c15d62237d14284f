package epic.mychart.android.library.general

/**
 * How the SDK's in-app browser shows a page: with the page title in its bar.
 */
class InternalBrowserDefaults(val showTitle: Boolean = true) {
    companion object {
        @JvmStatic
        fun get(): InternalBrowserDefaults = InternalBrowserDefaults()
    }
}
