package com.brivitra.patientengagement.core.component

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import java.util.ArrayList

/**
 * API for communication with onboarding component.
 */
interface IOnboardingComponentAPI : IComponentAPI {

    /**
     * Steps in the pre-login onboarding process
     */
    enum class PreLoginOnboardingStep: OnboardingStep {
        /**
         * Constants are numbered in declaration order, so inserting or reordering entries changes
         * ordinal() and the order of values().
         */
        WELCOME,
        NOTIFICATIONS,
        LOCATION,
        ORG_SELECTION
    }

    /**
     * Steps in the mid-login onboarding process.
     */
    enum class MidLoginOnboardingStep: OnboardingStep {
        /**
         * Required to set up two factor authentication.
         */
        TWO_FACTOR_ENROLLMENT,

        /**
         * A step about required password reset.
         */
        REQUIRED_PASSWORD_RESET,

        /**
         * Required for the user to agree to the organization terms and conditions.
         */
        ORG_TERMS_CONDITIONS,

        /**
         * Recommended to set up device credentials for use instead of a password. E.g., use
         * biometric login or PIN login.
         */
        SECONDARY_LOGIN_SETUP,

        /**
         * Informational page about the patient's home page.
         */
        HOME_PAGE_WELCOME,

        /**
         * Recommended to set up push notifications for self-submitted data.
         */
        SELF_SUBMITTED_PUSH_NOTIFICATIONS_SETUP
    }

    /**
     * Steps in the health connect onboarding process
     */
    enum class HealthConnectOnboardingStep: OnboardingStep {
        /**
         * Even with a single entry, this enum implements OnboardingStep, so it can be passed
         * wherever a generic step is accepted.
         */
        HEALTH_CONNECT
    }

    /**
     * Type of onboarding steps
     */
    enum class OnboardingType {
        /**
         * This is the value stored in OnboardingDetails.onboardingType. It names the flow as a
         * whole, whereas the step enums name the screens within a flow.
         */
        PRELOGIN_ONBOARDING, MIDLOGIN_ONBOARDING, HOMEPAGE_ONBOARDING, HEALTH_CONNECT_ONBOARDING
    }

    /**
     * An empty interface for onboarding step.
     */
    interface OnboardingStep

    /**
     * A listener to notify results of getting org T&C.
     */
    interface IOnGetOrgTermsConditionsListener {

        /**
         * Called when onboarding component get org T&C successfully.
         */
        fun onSucceeded(data: String)

        /**
         * Called when onboarding component fails to get org T&C.
         */
        fun onFailed()
    }

    /**
     * A listener to notify results of accepting org T&C.
     */
    interface IOnAcceptOrgTermsConditionsListener {

        /**
         * Called when onboarding component accept org T&C successfully.
         */
        fun onSucceeded()

        /**
         * Called when onboarding component fails to accept org T&C.
         */
        fun onFailed()
    }

    /**
     * A listener to notify results of enabling biometrics.
     */
    interface IOnEnableBiometricsListener {

        /**
         * Called when biometrics is enabled successfully.
         */
        fun onSucceeded()

        /**
         * Called when biometrics cannot be enabled.
         */
        fun onFailed()
    }

    /**
     * @return The intent of pre-login onboarding.
     */
    fun getPreLoginActivityIntent(context: Context?): Intent;
    
    /**
     * @return The intent of secondary login setup.
     */
    fun getSecondaryLoginSetupActivityIntent(context: Context?): Intent;

    /**
     * Called to provide mid-login onboarding with the list of steps it should show. This can be
     * called while mid-login onboarding is visible.
     *
     * @param steps List of onboarding steps to show.
     */
    fun updateMidLoginOnboardingSteps(steps: ArrayList<MidLoginOnboardingStep>)

    /**
     * @return The intent of organization terms and conditions.
     */
    fun getOrgTermsConditionsActivityIntent(context: Context?): Intent

    /**
     * @return The intent of push notification setup.
     */
    fun getPushNotificationSetupActivityIntent(context: Context?): Intent;

    /**
     * Call to show a loading indicator for onboarding.
     */
    fun showOnboardingLoadingIndicator(context: Context);

    /**
     * Call to hide a loading indicator for onboarding.
     */
    fun hideOnboardingLoadingIndicator(context: Context);

    /**
     * OnboardingDetails: A data class containing properties for an individual onboarding step.
     */
    data class OnboardingDetails(
        val onboardingStepID: Int,
        val headerTitle: String,
        val headerImageView: (@Composable ((Boolean) -> Unit))? = null,
        val headerImage: Int? = null,
        val clipHeaderToBottom: Boolean = false,
        val minimalHeader: Boolean = false,
        val bodyCaption: String? = null,
        val bodyContent: String? = null,
        val bodyContentView: (@Composable (() -> Unit))? = null,
        val bodyLinkAction: (() -> Unit)? = null,
        val debugContent: (@Composable (() -> Unit))? = null,
        val positiveButtonText: String,
        val negativeButtonText: String? = null,
        val positiveButtonAction: () -> Unit,
        val negativeButtonAction: (() -> Unit)? = null,
        val negativeButtonPriority: ButtonPriority = ButtonPriority.TERTIARY,
        val negativeButtonTone: ButtonTone = ButtonTone.NEUTRAL,
        val showBackButton: Boolean = false,
        val backButtonAction: (() -> Unit)? = null,
        val showCancelButton: Boolean = false,
        val cancelButtonAction: (() -> Unit)? = null,
        val systemBackButtonAction: (() -> Unit)? = null,
        val showProgressIndicator: Boolean,
        val onboardingType: IOnboardingComponentAPI.OnboardingType,
        var onboardingSteps: List<Int>? = null
    )

    /**
     * Compose view for an onboarding step.
     */
    @Composable
    fun OnboardingStepView(details: OnboardingDetails)

    /**
     * An overload of the step view that also takes windowInsets. Callers without that value use
     * the single-argument form above.
     */
    @Composable
    fun OnboardingStepView(
        details: OnboardingDetails,
        windowInsets: WindowInsetsCompat?,
    )

    /**
     * Two factor required enrollment flow compose view
     */
    @Composable
    fun TwoFactorEnrollmentRequiredView(
        linkAction: () -> Unit,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        debugText: String?,
        debugAction: (() -> Unit)?,
    )

    /**
     * Two factor optional enrollment flow compose view
     */
    @Composable
    fun TwoFactorEnrollmentOptionalView(
        linkAction: () -> Unit,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        debugText: String?,
        debugAction: (() -> Unit)?,
    )

    /**
     * Both values are compile-time constants, so callers in other modules get the literal copied
     * in. Changing a value takes effect there only after those callers are recompiled.
     */
    companion object {
        // The trailing dot lets a caller append a bare suffix to form a full action name, e.g. the
        // prefix plus "done" gives "com.brivitra.patientengagement.onboarding.broadcast.done".
        // Appending a suffix that starts with its own dot would give a double dot.
        const val BROADCAST_NAMESPACE = "com.brivitra.patientengagement.onboarding.broadcast."
        // The key starts with the interface name and a '#', so it is unlikely to clash with keys
        // defined elsewhere. Senders and receivers must use this same string.
        const val EXTRA_MID_LOGIN_PROGRESS_DOTS =
            "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS"
    }

}
