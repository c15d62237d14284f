/*
 * Handles the lifecycle callbacks of a MyChart web view for the two-factor exemption flow.
 * Completion is read from the fragment's current URL, and once the flow is complete, back
 * navigation closes the view and closing refreshes account settings. A forced logout first waits
 * for the user to acknowledge an alert.
 */
package com.brivitra.patientengagement.authentication

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.utilities.AlertUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

/**
 * Implementation of MyChartWebViewFragmentManager that allows for handling the 2FA exemption workflow.
 */
class TwoFactorExemptionManager : MyChartWebViewFragmentManager() {

    override fun supportsH2GLaunchContext(): Boolean {
        return false;
    }

    /**
     * If the flow is not complete, back navigation is not handled here.
     */
    override fun onBackNavigationStarted(fragment: MyChartWebViewFragment) {
        if (isWorkflowComplete(fragment)) {
            onMyChartRequestsClose(fragment)
        }
    }

    override fun onForcedLogout(fragment: MyChartWebViewFragment) {
        val context = fragment.context
        // With no context an alert cannot be built, so logout goes straight to the base handling.
        if (context == null) {
            super.onForcedLogout(fragment);
            return
        }

        // Navigation stays disabled until OK is pressed, which re-enables it just before the base
        // logout runs.
        fragment.isNavigationEnabled = false
        val theme = ContextProvider.getThemeForCurrentOrganization()
        val alert = AlertUtil.makeAlertFragment(context,
            theme,
            context.getString(R.string.wp_two_factor_error_must_logout_title),
            context.getString(R.string.wp_two_factor_error_must_logout_message),
            false);

        alert.addOKButton(context) { _, _ ->
            fragment.isNavigationEnabled = true
            super.onForcedLogout(fragment)
        }
        alert.show(fragment.childFragmentManager, null);
    }

    override fun onWebViewWillClose(fragment: MyChartWebViewFragment, listener: MyChartWebViewFragment.OnAsyncActionCompleteListener?) {
        // The refresh broadcast needs both a completed flow and a non-null context, but the base
        // close handling always runs.
        if (isWorkflowComplete(fragment)) fragment.context?.let {
            BroadcastManager.sendLocalBroadcast(it, "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_REFRESH_ACCOUNT_SETTINGS")
        }

        super.onWebViewWillClose(fragment, listener)
    }

    /**
     * Only COMPLETE and COMPLETE_AND_CLOSE count as finished.
     */
    private fun isWorkflowComplete(fragment: MyChartWebViewFragment): Boolean {
        val step = MyChartWebWorkflowStep.fromUrl(fragment.currentUrl);
        return step == MyChartWebWorkflowStep.COMPLETE || step == MyChartWebWorkflowStep.COMPLETE_AND_CLOSE;
    }
}
