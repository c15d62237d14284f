package epic.mychart.android.library.general

/**
 * Whether the current person may use a device feature, and if not, why.
 */
enum class AccessResult {
    ACCESS_ALLOWED,
    /** The feature is turned off in its setting. */
    FEATURE_SETTING_DISABLED,
    /** The app lacks a runtime permission the feature needs. */
    MISSING_APP_PERMISSION,
    /** The organization does not offer the feature to the person. */
    FEATURE_NOT_SUPPORTED,
}
