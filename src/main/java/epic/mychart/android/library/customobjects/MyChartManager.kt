package epic.mychart.android.library.customobjects

import com.brivitra.patientengagement.core.component.util.getApplicationApi

/**
 * What kind of app the SDK runs in, as the host's application component tells.
 */
object MyChartManager {
    @JvmStatic
    fun isBrandedApp(): Boolean = getApplicationApi()?.isBrandedApp == true

    /** An app published for its organization by the portal's maker. */
    @JvmStatic
    fun isEpicSubmittedApp(): Boolean = getApplicationApi()?.isEpicSubmittedApp == true

    /** A branded app its organization publishes itself, rather than one published for it. */
    @JvmStatic
    fun isSelfSubmittedApp(): Boolean = isBrandedApp() && !isEpicSubmittedApp()
}
