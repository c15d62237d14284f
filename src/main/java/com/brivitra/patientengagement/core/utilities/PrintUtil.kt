package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.mychartweb.PrintOnboardingHostFragment
import com.brivitra.patientengagement.core.session.IPEUser
import com.brivitra.patientengagement.core.session.UserContext

/**
 * Utility class meant to provide easy access to different printing functionalities.
 */
class PrintUtil {

    companion object {

        //----------------------------------------------------
        //region end members
        //----------------------------------------------------

        private const val PRINT_ONBOARDING_COMPLETE_KEY = "PRINTONBOARDINGCOMPLETE"

        @JvmStatic
        fun displayPrintErrorToast(context: Context) {
            ToastUtil.makeText(context, context.getString(R.string.wp_webview_print_error), Toast.LENGTH_SHORT).show()
        }

        /**
         * Onboarding shows unless the app suppresses it or a non-blank completion flag is stored.
         * A missing application API counts as not suppressing, and a missing ref API counts as not
         * completed.
         */
        private fun shouldShowPrintOnboarding(context: Context): Boolean =
            !(getApplicationApi()?.shouldSuppressPrintingOnboarding(context) == true
                    || !StringUtils.isNullOrWhiteSpace(getRefApi()?.getDeviceStoredString(PRINT_ONBOARDING_COMPLETE_KEY, false)))

        /**
         * Gets a PrintOnboardingHostFragment if a PrintOnboardingHostFragment should be shown to the user.
         *
         * @param context Context used to check whether printing onboarding should be shown
         * @return PrintOnboardingHostFragment that should be shown to the user, or null
         */
        fun makePrintOnboardingFragmentIfNeeded(context: Context, userContext: UserContext): Fragment? {
            if (shouldShowPrintOnboarding(context)) {
                return PrintOnboardingHostFragment.newInstance(userContext)
            }

            return null
        }

        /**
         * Starts the Android print process for a given WebView.
         *
         * @param context      Context needed to get PrintManager from system
         * @param webView      WebView being printed
         * @param printJobName Name of the print job being submitted to the print service
         */
        fun printWebView(context: Context, webView: WebView, printJobName: String) {
            // The print work is posted so it runs on the WebView's UI thread, after any work
            // already queued there.
            webView.post {
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val printAdapter = webView.createPrintDocumentAdapter(printJobName)
                val printAttributes = PrintAttributes.Builder().build()

                printManager.print(printJobName, printAdapter, printAttributes)
                // Use is logged only after the job has been handed to the print manager.
                AuditUtil.logFeatureUse(AuditUtil.FeatureTrackingMetric.MOBILE_PRINT)
            }
        }

        fun setPrintOnboardingSeen() {
            // Any non-blank value marks onboarding complete, because the check only tests for
            // blank.
            getRefApi()?.setDeviceStoredString("true", PRINT_ONBOARDING_COMPLETE_KEY, false)
        }

        fun userHasAccessToPrinting(user: IPEUser): Boolean =
            user.hasSecurityPoint("MOBILEPRINTING")

        //endregion
    }
}
