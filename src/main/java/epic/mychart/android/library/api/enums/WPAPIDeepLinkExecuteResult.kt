package epic.mychart.android.library.api.enums

import android.content.Context
import epic.mychart.android.library.R
import epic.mychart.android.library.springboard.BaseFeatureType

enum class WPAPIDeepLinkExecuteResult {
    /** Everything checks out and the deep link is ready to be executed */
    ExecuteSuccess,
    /** Something is wrong and we can't execute this deeplink */
    ExecuteFailedUnknown,
    /** For some reason, the feature is custom or not supported by this build/server */
    ExecuteFailedUnsupported,
    /** No security (login) exists in this build */
    ExecuteFailedNoSecurity,
    /** The given URL could not be properly escaped */
    ExecuteFailedBadUrl,
    /** This deeplink takes place in the context of patient A when patient B is not currently logged in. */
    ExecuteFailedPatientNotCurrent,
    /** This deeplink takes place in the context of patient A when patient A is not in our local DB of logged-in patients. */
    ExecuteFailedPatientNotFound,
    /** The organization for this deep link is different than the one selected in the organization picker. */
    ExecuteFailedMismatchedOrganization,
    /** The given URL cannot be executed in any feature. This is different from "unsupported", which means it can't be used by any context. */
    ExecuteFailedUnableToExecute,
    /** H2G URL escape hatches cannot be forwarded onto someone else */
    ExecuteFailedH2GUnsupported,
    /** We are in the process of logging out, and will not accept any links for launch until that process is complete. */
    ExecuteFailedLogout,
    /** We are in the process of logging in, and need to complete that process before the deep link can be launched. */
    ExecutePendingLogin,
    /** This is a deep link to an epicsecure page, but we are in the process of retrieving a client id for the next page.*/
    ExecutePendingRetrievingData,
    /** This deep link includes an external link and so we cannot execute it within the app. */
    ExecuteFailedExternalLinkUnsupported,
    /** Something is wrong and we can't execute this push notification. */
    ExecuteFailedInvalidPushNotificationFormat,
    /** There is another deep link in progress that must be executed before we can execute this deep link. */
    ExecuteFailedOtherDeepLinkInProgress,
    /** We have detected a new security but the organization picker has not yet been confirmed */
    ExecuteFailedSecurityOutOfDate,
    /** We have detected a new security and the user came from the organization picker */
    ExecutePendingUpdatedSecurity,
    /** We are not on the UI thread */
    ExecuteFailedNotOnUIThread;

    fun getErrorMessage(context: Context): String {
        var errorMessage = ""
        when (this) {
            ExecuteFailedNoSecurity -> errorMessage = context.getString(R.string.wp_deeplink_nosecurity)
            ExecuteFailedUnknown, ExecuteFailedUnsupported, ExecuteFailedUnableToExecute -> errorMessage = context.getString(R.string.wp_deeplink_notsupported)
            ExecuteFailedSecurityOutOfDate -> errorMessage = context.getString(R.string.wp_deeplink_security_out_of_date)
            else -> {}
        }
        return errorMessage
    }

    /**
     * Check order decides the result. A null feature, UNSUPPORTED and LOGOUT are resolved before
     * any security, server or enablement check. This never returns ExecuteSuccess: null means the
     * feature may execute.
     */
    companion object {
        /**
         * Converts the BaseFeatureType or null input to an execute result. Returns null if it should be executed
         */
        @JvmStatic
        fun getResult(feature: BaseFeatureType?): WPAPIDeepLinkExecuteResult? {
            // If it's null, we can't tell exactly why but its not fit for execution
            if (feature == null) {
                return ExecuteFailedUnknown
            }

            // The UNSUPPORTED type can't execute
            if (feature == BaseFeatureType.UNSUPPORTED) {
                return ExecuteFailedUnsupported
            }

            // logout here
            if (feature == BaseFeatureType.LOGOUT) {
                // LOGOUT is reported as a logout in progress even when security or server support
                // is missing, because it is tested first.
                return ExecuteFailedLogout
            }

            // No security exists in this build
            if (!feature.isSecurityEnabled()) {
                return ExecuteFailedNoSecurity
            }

            // The server does not support the feature
            if (!feature.isServerSupported()) {
                // Server support and the feature's enabled state both map to
                // ExecuteFailedUnsupported, so callers cannot tell the two causes apart.
                return ExecuteFailedUnsupported
            }

            // The feature is not enabled
            if (!feature.isFeatureEnabled()) {
                return ExecuteFailedUnsupported
            }

            // Execute away!
            return null
        }
    }
}
