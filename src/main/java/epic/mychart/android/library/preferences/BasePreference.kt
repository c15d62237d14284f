package epic.mychart.android.library.preferences

import epic.mychart.android.library.customobjects.MyChartManager

/**
 * A ui representation of a Preference, which gives a preference, title, the default status, and a
 * defaultValue to use for fetching metadata from the MyChart Manager and local sources
 * @property [key] The corresponding [MyChartPreference] entry which this is meant to represent
 * @property [titleRes] A string resource key for the title which will be displayed for this preference
 * @property [defaultValue] An optional [Int] value, in case the underlying [key] requires one
 * @param [visibleByDefault] True if this preference is always visible, false if otherwise
 * @param [visibleForVendorSubmitted] True if this preference is visible for vendor-submitted builds, false if otherwise
 * @param [visibleForSelf] True if this preference is visible for self-submitted builds, false if otherwise.
 * */
abstract class BasePreference(
    val key: MyChartPreference,
    val titleRes: Int,
    val defaultValue: Int?,
    private val visibleByDefault: Boolean,
    private val visibleForVendorSubmitted: Boolean,
    private val visibleForSelf: Boolean,
) {

    /**
     * @return boolean of whether or not it's visible based on how it was created
     * */
    fun isVisible(): Boolean {
        // The self-submitted check runs first, so visibleForSelf wins if both checks are true.
        // visibleByDefault applies only when neither is true.
        return when {
            MyChartManager.isSelfSubmittedApp() -> visibleForSelf
            MyChartManager.isEpicSubmittedApp() -> visibleForVendorSubmitted
            else -> visibleByDefault
        }
    }
}
