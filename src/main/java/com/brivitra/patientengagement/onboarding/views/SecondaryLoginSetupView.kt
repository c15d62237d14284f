package com.brivitra.patientengagement.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.compat.getSerializableExtraCompat
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.utilities.AlertUtil
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import com.brivitra.patientengagement.onboarding.util.LoadingIndicatorBroadcasts

/**
 * Hosts the mid-login secondary login step, offering biometrics when available and a passcode
 * otherwise. The activity closes only when setup succeeds or is skipped; on a failure it stays
 * open so the user can retry or skip.
 */
internal class SecondaryLoginSetupView : CoreActivity() {

    private val myChartRef = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

    private val setupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSetupActivityResult(result)
    }

    private var progressDots: List<IOnboardingComponentAPI.MidLoginOnboardingStep>? = null

    /**
     * Read once, when the activity is constructed. A missing organization only affects the brand
     * name in the body text.
     */
    private val organization = ContextProvider.get().context?.organization

    private fun onSetupActivityResult(result: ActivityResult) {
        // A cancelled or failed passcode setup leaves this screen showing so the user can retry or
        // skip.
        if (result.resultCode != RESULT_OK) {
            return
        }

        // No context is passed because the passcode path never showed the loading indicator.
        finishWithResult(true, false, null)
    }

    private fun setupBiometrics(context: Context) {
        // The local copy lets the nullable property smart-cast for the call below.
        val myChartRef = myChartRef

        if (myChartRef == null) {
            finishWithResult(false, false, context)
            return
        }

        myChartRef.setBiometrics(object : IOnboardingComponentAPI.IOnEnableBiometricsListener {
            override fun onFailed() {
                val appCompatContext = context as? AppCompatActivity

                // The alert needs a fragment manager, so without one the flow ends as a plain
                // failure.
                if (appCompatContext == null || appCompatContext.supportFragmentManager == null) {
                    finishWithResult(false, false, context)
                    return
                }

                val contextProvider = ContextProvider.get()
                val alert = AlertUtil.makeAlertFragment(
                    context,
                    contextProvider.context?.organization?.theme,
                    null,
                    context.getString(R.string.wp_onboarding_secondary_biometrics_error),
                    true
                )

                // Both dismissal paths only hide the loading indicator, because a failure does not
                // finish the activity.
                alert.addOKButton(context) { _, _ -> finishWithResult(false, false, context) }
                alert.addCancelListener { finishWithResult(false, false, context) }
                // The cast holds because the safe cast above already returned early when it
                // failed.
                alert.show((context as AppCompatActivity).supportFragmentManager, "BIO_ERROR_MSG")
            }

            override fun onSucceeded() {
                finishWithResult(true, false, context)
            }
        })
    }

    /**
     * Determine whether a broadcast should be sent and the setup session finished.
     * The secondary login setup flow is considered finished when it was successful (user adds a biometric or passcode)
     * or when the user skipped it.
     *
     * @param setupSuccessful Flag telling whether the user's secondary login setup was considered successful.
     * @param setupSkipped Flag telling whether the user elected to skip the secondary login flow.
     * @param context The context used to disable the loading indicator, if any.
     */
    private fun finishWithResult(setupSuccessful: Boolean, setupSkipped: Boolean, context: Context?) {
        // Disable the loading indicator.
        if (context != null) {
            LoadingIndicatorBroadcasts.toggleLoadingIndicator(context)
        }

        // Let callers know that the setup workflow is complete.
        if (setupSuccessful || setupSkipped) {
            // Listeners match on this action string and extra key, so both must stay in step with
            // the receiving side.
            val setupCompletionIntent = Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_SECONDARY_LOGIN_SETUP_COMPLETE").apply {
                putExtra("IAuthenticationComponentAPI#EXTRA_SECONDARY_LOGIN_SETUP_WORKFLOW_COMPLETE", true)
            }

            BroadcastManager.sendLocalBroadcast(this, setupCompletionIntent)

            // Callers check for this result code, not RESULT_OK, and receive the launching intent
            // back as data.
            setResult(10000, intent)
            finish()
        }
    }

    @Composable
    private fun SecondaryLoginSetupComposeView() {
        val context = LocalContext.current
        val authenticationComponent = ComponentAPIProvider.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
        val myChartBrandName = organization?.myChartBrandName ?: ""

        // A missing authentication component counts as "no biometrics" and falls through to the
        // passcode screen.
        if (authenticationComponent?.isBiometricAvailable(context) == true) {
            // The stage and the progress dots are both enum ordinals, so the dot for this step
            // lines up with its position.
            OnboardingWorkflowStepView(
                details = IOnboardingComponentAPI.OnboardingDetails(
                    onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.SECONDARY_LOGIN_SETUP.ordinal,
                    headerTitle = context.getString(R.string.wp_onboarding_secondary_biometrics),
                    headerImage = R.drawable.fingerprint_on_b,
                    bodyCaption = context.getString(R.string.wp_onboarding_secondary_biometrics_title),
                    bodyContent = context.getString(R.string.wp_onboarding_secondary_biometrics_content, myChartBrandName),
                    positiveButtonText = context.getString(R.string.wp_onboarding_secondary_biometrics_positive_button),
                    negativeButtonText = context.getString(R.string.wp_onboarding_skip_button),
                    positiveButtonAction = { showBiometricAddDialog(context) },
                    negativeButtonAction = { skipSetup() },
                    showProgressIndicator = true,
                    onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
                    onboardingSteps = progressDots?.map { it.ordinal }
                )
            )
        } else {
            OnboardingWorkflowStepView(
                details = IOnboardingComponentAPI.OnboardingDetails(
                    onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.SECONDARY_LOGIN_SETUP.ordinal,
                    headerTitle = context.getString(R.string.wp_onboarding_secondary_passcode),
                    headerImage = R.drawable.phone_with_lock,
                    bodyCaption = context.getString(R.string.wp_onboarding_secondary_passcode_title),
                    bodyContent = context.getString(R.string.wp_onboarding_secondary_passcode_content, myChartBrandName),
                    positiveButtonText = context.getString(R.string.wp_onboarding_secondary_passcode_positive_button),
                    negativeButtonText = context.getString(R.string.wp_onboarding_skip_button),
                    positiveButtonAction = { launchSetPasscode(context) },
                    negativeButtonAction = { skipSetup() },
                    showProgressIndicator = true,
                    onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
                    onboardingSteps = progressDots?.map { it.ordinal }
                )
            )
        }
    }

    private fun showBiometricAddDialog(context: Context) {
        // Shown before the dialog appears. It is hidden again on cancel here, or later through
        // finishWithResult.
        LoadingIndicatorBroadcasts.showLoadingIndicator(context)

        val title = context.getString(R.string.wp_biometric_onboarding_add_title)
        val messageText = getString(R.string.wp_biometric_onboarding_add_message)
        val alert = AlertUtil.makeAlertFragment(this, ContextProvider.getThemeForCurrentOrganization(), title, messageText, true)

        alert.addPositiveButton(getString(R.string.wp_biometric_onboarding_new_title)) { _, _ -> setupBiometrics(context) }
        alert.addNegativeButton(getString(R.string.wp_biometric_onboarding_cancel_title)) { _, _ -> skipSetup() }

        // Disable the loading indicator when the dialog is cancelled.
        alert.addCancelListener { LoadingIndicatorBroadcasts.toggleLoadingIndicator(context) }

        alert.show(supportFragmentManager, null)
    }

    private fun skipSetup() {
        // No context is passed, so a skip does not toggle the loading indicator.
        finishWithResult(false, true, null)
    }

    private fun launchSetPasscode(context: Context) {
        val myChartRef = myChartRef

        if (myChartRef == null) {
            // Nothing was shown yet, so there is no loading indicator to hide. Because this is
            // neither success nor skip, the screen stays open.
            finishWithResult(false, false, null)
            return
        }

        setupLauncher.launch(myChartRef.getSetPasscodeIntent(context))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is read untyped and cast unchecked to the step list. If it is absent,
        // progressDots stays null and no dots are passed to the view.
        progressDots = intent.getSerializableExtraCompat(
            "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
            java.io.Serializable::class.java
        ) as List<IOnboardingComponentAPI.MidLoginOnboardingStep>?

        setContent {
            Surface(modifier = Modifier.fillMaxHeight()) {
                SecondaryLoginSetupComposeView()
            }
        }
    }

}
