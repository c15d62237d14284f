/*
 * Serves the onboarding screens to the rest of the app: composable step views built on
 * OnboardingWorkflowStepView, intents for the onboarding activities, and broadcasts that drive the
 * onboarding loading indicator. A single list of mid-login steps, set through
 * updateMidLoginOnboardingSteps, is shared across these paths. The composables turn it into
 * ordinals for the step view, and the intent builders attach it as an extra. Each caller reads the
 * list at the moment it runs, so the steps should be updated before views are composed or intents
 * are built.
 */
package com.brivitra.patientengagement.onboarding

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.onboarding.util.LoadingIndicatorBroadcasts
import com.brivitra.patientengagement.onboarding.views.OnboardingWorkflowStepView
import com.brivitra.patientengagement.onboarding.views.OrgTermsConditionsView
import com.brivitra.patientengagement.onboarding.views.PushNotificationSetUpView
import com.brivitra.patientengagement.onboarding.views.SecondaryLoginSetupView
import com.brivitra.patientengagement.onboarding.views.linkButtonWithCustomizer

/**
 * Each instance holds its own step list, which starts empty. Every view and intent reads whichever
 * list was last passed to updateMidLoginOnboardingSteps.
 */
class OnboardingComponentAPI : IOnboardingComponentAPI {

    // region Member variables and objects

    private var _midLoginOnboardingSteps: ArrayList<IOnboardingComponentAPI.MidLoginOnboardingStep> = arrayListOf()

    // endregion Member variables and objects

    @Composable
    override fun OnboardingStepView(details: IOnboardingComponentAPI.OnboardingDetails) {
        // Delegates with null insets, so both overloads share one path into the workflow step
        // view.
        OnboardingStepView(details, null)
    }

    @Composable
    override fun OnboardingStepView(details: IOnboardingComponentAPI.OnboardingDetails, insets: WindowInsetsCompat?) {
        // Only mid-login and homepage onboarding draw on the shared step list. Other types reach
        // the step view with whatever steps the caller set.
        if (details.onboardingType == IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING
            || details.onboardingType == IOnboardingComponentAPI.OnboardingType.HOMEPAGE_ONBOARDING) {

            // A step list supplied by the caller wins, and the shared list fills in only when none
            // was given. This writes into details itself, so the same object keeps these steps on
            // later recompositions even if the shared list changes. For example, a shared list of
            // [TWO_FACTOR_ENROLLMENT] gives onboardingSteps of [TWO_FACTOR_ENROLLMENT.ordinal].
            if (details.onboardingSteps == null) {
                val list = _midLoginOnboardingSteps.map{ it.ordinal }
                details.onboardingSteps = list
            }
        }

        OnboardingWorkflowStepView(
            details,
            insets
        )
    }

    /**
     * Returns a composable link only when both debugText and debugAction are present. If either is
     * null, the result is null and the step gets no debug content.
     */
    private fun getDebugContent(debugText: String?, debugAction: (() -> Unit)?) : (@Composable () -> Unit)? {
        if (debugText != null && debugAction != null) {
            return {
                // The customizer receives the context and the button. Without an organization
                // theme, the let block is skipped and the button keeps its default tone.
                linkButtonWithCustomizer(buttonText = debugText, action = debugAction) { context, button ->
                    // When the current organization has a theme, use its branded negative text color.
                    ContextProvider.getThemeForCurrentOrganization()?.let {
                        button.tone = ButtonTone.CUSTOM
                        button.toneColorOverride = it.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR)
                    }
                }
            }
        }
        return null
    }

    /**
     * Builds a fixed two-factor enrollment step whose negative button uses the skip label. Apart
     * from that label, it matches the required variant.
     */
    @Composable
    override fun TwoFactorEnrollmentOptionalView(linkAction: () -> Unit,
                                                 positiveAction: () -> Unit,
                                                 negativeAction: () -> Unit,
                                                 debugText: String?,
                                                 debugAction: (() -> Unit)?) {

        val context = LocalContext.current

        // onboardingSteps is set here directly from the shared list, so this path does not depend
        // on the null fill-in done by OnboardingStepView.
        OnboardingWorkflowStepView(
            IOnboardingComponentAPI.OnboardingDetails(
                onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.TWO_FACTOR_ENROLLMENT.ordinal,
                headerTitle = context.getString(R.string.wp_onboarding_two_factor),
                headerImage = R.drawable.computer_and_phone_with_lock,
                bodyCaption = context.getString(R.string.wp_onboarding_two_factor_title),
                bodyContent = context.getString(R.string.wp_onboarding_two_factor_content),
                bodyLinkAction = linkAction,
                debugContent = getDebugContent(debugText, debugAction),
                positiveButtonText = context.getString(R.string.wp_onboarding_two_factor_positive_button),
                negativeButtonText = context.getString(R.string.wp_onboarding_skip_button),
                positiveButtonAction = positiveAction,
                negativeButtonAction = negativeAction,
                showProgressIndicator = true,
                onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
                onboardingSteps = _midLoginOnboardingSteps.map{ it.ordinal }
            )
        )
    }

    /**
     * Uses the same step ID, texts and actions as the optional view apart from the negative button
     * label, so both occupy the same progress position.
     */
    @Composable
    override fun TwoFactorEnrollmentRequiredView(linkAction: () -> Unit,
                                                 positiveAction: () -> Unit,
                                                 negativeAction: () -> Unit,
                                                 debugText: String?,
                                                 debugAction: (() -> Unit)?) {

        val context = LocalContext.current

        OnboardingWorkflowStepView(
            IOnboardingComponentAPI.OnboardingDetails(
                onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.TWO_FACTOR_ENROLLMENT.ordinal,
                headerTitle = context.getString(R.string.wp_onboarding_two_factor),
                headerImage = R.drawable.computer_and_phone_with_lock,
                bodyCaption = context.getString(R.string.wp_onboarding_two_factor_title),
                bodyContent = context.getString(R.string.wp_onboarding_two_factor_content),
                bodyLinkAction = linkAction,
                positiveButtonText = context.getString(R.string.wp_onboarding_two_factor_positive_button),
                negativeButtonText = context.getString(R.string.wp_onboarding_two_factor_negative_button),
                debugContent = getDebugContent(debugText, debugAction),
                negativeButtonAction = negativeAction,
                positiveButtonAction = positiveAction,
                showProgressIndicator = true,
                onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
                onboardingSteps = _midLoginOnboardingSteps.map{ it.ordinal }
            )
        )
    }

    /**
     * putExtra with an ArrayList of enum values resolves to the Serializable overload. The same
     * key string is used by all three builders that attach the steps, so any reader must use this
     * exact key.
     */
    override fun getOrgTermsConditionsActivityIntent(context: Context?): Intent {
        return Intent(context, OrgTermsConditionsView::class.java).apply {
            // The list is attached as it stands when the intent is built. Replacing it later
            // through updateMidLoginOnboardingSteps does not change an intent already created.
            putExtra("IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS", _midLoginOnboardingSteps)
        }
    }

    /**
     * Unlike the other intent builders, this one attaches no step list.
     */
    override fun getPreLoginActivityIntent(context: Context?): Intent {
        return Intent(context, PreLoginActivity::class.java)
    }

    override fun getPushNotificationSetupActivityIntent(context: Context?): Intent {
        return Intent(context, PushNotificationSetUpView::class.java).apply {
            putExtra("IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS", _midLoginOnboardingSteps)
        }
    }

    override fun getSecondaryLoginSetupActivityIntent(context: Context?): Intent {
        return Intent(context, SecondaryLoginSetupView::class.java).apply {
            putExtra("IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS", _midLoginOnboardingSteps)
        }
    }

    override fun hideOnboardingLoadingIndicator(context: Context) {
        LoadingIndicatorBroadcasts.toggleLoadingIndicator(context)
    }

    override fun showOnboardingLoadingIndicator(context: Context) {
        LoadingIndicatorBroadcasts.showLoadingIndicator(context)
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list appear in views and intents built afterwards.
     */
    override fun updateMidLoginOnboardingSteps(steps: ArrayList<IOnboardingComponentAPI.MidLoginOnboardingStep>) {
       _midLoginOnboardingSteps = steps
    }
}
