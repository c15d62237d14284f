package epic.mychart.android.library.api.interfaces

/**
 * The options available to deep links.
 */
enum class WPAPIDeepLinkOption {
    /**
     * Open to the new context with the given deep link (and close the current context)
     */
    SwitchPersonContext
}
