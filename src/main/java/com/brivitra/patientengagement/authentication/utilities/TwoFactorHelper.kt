package com.brivitra.patientengagement.authentication.utilities

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.authentication.AuthServices
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.TwoFactorExemptionButton
import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow
import com.brivitra.patientengagement.authentication.fragments.TwoFactorDeliverySelectionFragment
import com.brivitra.patientengagement.authentication.fragments.TwoFactorExemptionHost
import com.brivitra.patientengagement.authentication.fragments.TwoFactorExemptionView
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation
import com.brivitra.patientengagement.core.session.UserContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TwoFactorHelper {

    /**
     * Select the correct Two Factor Auth fragment.
     *
     * @param context The UserContext of the site.
     * @param twoFactorWorkflow A [TwoFactorWorkflow] identifying the parts of your app performing the action.
     * @param twoFactorInformation [TwoFactorInformation] needed for building the fragment.
     */
    @kotlin.jvm.JvmStatic
    fun selectFragment(
            context: UserContext?,
            twoFactorWorkflow: TwoFactorWorkflow,
            twoFactorInformation: TwoFactorInformation?
    ): Fragment {
        // With no information or no delivery methods, there is nothing to deliver a code through,
        // so the exemption view is shown.
        if (twoFactorInformation == null || twoFactorInformation.userDeliveryMethods.isNullOrEmpty()) {
            return TwoFactorExemptionView.getInstance(context, twoFactorWorkflow, twoFactorInformation)
        }
        // A null consentStrings counts as no consent needed.
        val shouldShowConsent = twoFactorInformation.consentStrings?.shouldShowConsent() == true
        val consentRequiresSelection = twoFactorInformation.userDeliveryMethods.contains(TwoFactorDeliveryMethod.SMS) && shouldShowConsent
        if (twoFactorInformation.userDeliveryMethods.size > 1 || consentRequiresSelection) {
            // The host shows a delivery selection, so the no-selection login workflow is mapped
            // back to LOGIN.
            return TwoFactorExemptionHost.getInstance(context, if (twoFactorWorkflow == TwoFactorWorkflow.LOGIN_WITHOUT_DELIVERY_SELECTION) TwoFactorWorkflow.LOGIN else twoFactorWorkflow, twoFactorInformation)
        }

        // Exactly one method remains here, and no consent prompt is needed. first() is that
        // method, and LOGIN becomes the no-selection variant.
        val workflowOverride = if (twoFactorWorkflow != TwoFactorWorkflow.LOGIN) twoFactorWorkflow else TwoFactorWorkflow.LOGIN_WITHOUT_DELIVERY_SELECTION
        return TwoFactorDeliverySelectionFragment.getInstance(context, twoFactorInformation.userDeliveryMethods.first(), workflowOverride, twoFactorInformation)
    }

    /**
     * Requests a Two Factor exemption for the user and shows an error message if it fails.
     *
     * @param context The Context of the site.
     * @param userContext The UserContext of the site.
     * @param button Optional [TwoFactorExemptionButton] to set the loading state.
     * @return Boolean of whether the request succeeded.
     */
    suspend fun checkExemption(context:Context?,userContext:UserContext?, button: TwoFactorExemptionButton?=null): Boolean
    {
        // Button and Toast work runs on Main, and only the web call moves to IO.
        return withContext(Dispatchers.Main) {
            try {
                button?.startLoading("Loading, please wait")
                val success = withContext(Dispatchers.IO) {
                    val service = AuthServices.getInstance().createWebService(userContext)
                    // Turns the callbacks into one suspended result. An error counts as no
                    // exemption rather than throwing.
                    suspendCoroutine { cont ->
                        service.setCompleteListener {
                            cont.resume(it.success)
                        }.setErrorListener {
                            cont.resume(false)
                        }.run()
                    }
                }
                if (!success) {
                    Toast.makeText(context, R.string.wp_two_factor_exemption_error_message, Toast.LENGTH_SHORT).show()
                }
                success
            }
            finally {
                // Runs even on failure or cancellation, so the button never stays loading.
                button?.stopLoading()
            }
        }
    }

}
