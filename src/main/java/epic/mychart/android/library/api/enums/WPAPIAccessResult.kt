package epic.mychart.android.library.api.enums

/**
 * Whether a person may open a feature.
 */
enum class WPAPIAccessResult {
    ACCESS_ALLOWED,
    NOT_AUTHENTICATED,
    FEATURE_NOT_SUPPORTED,
    NO_PERSON_ACCESS
}
