/*
 * Builds the welcome step by filling an OnboardingDetails and passing it, with the window insets,
 * to OnboardingWorkflowStepView. Its body is a BasicBodyView whose link button starts
 * OnboardingEulaContentsView as an activity, while the positive button simply calls the caller's
 * listener. The step's ID is taken from the WELCOME entry of the pre-login step enum.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicBodyView
import com.brivitra.patientengagement.onboarding.R

/**
 * The first step of the pre-login onboarding: a welcome with a link to the end-user licence
 * agreement, which the positive button accepts.
 */
@Composable
fun WelcomeView(windowInsets: WindowInsetsCompat?, positiveButtonListener: () -> Unit) {
    // The composition's context, used both to read strings and to start the EULA activity.
    val context = LocalContext.current
    val caption = context.getString(R.string.wp_onboarding_welcome_title)
    val content = context.getString(R.string.wp_onboarding_welcome_content)
    // The step ID is an enum ordinal, so reordering PreLoginOnboardingStep changes it.
    OnboardingWorkflowStepView(
        IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_welcome),
            headerImage = R.drawable.mychart_epiclogoblack,
            bodyContentView = {
                BasicBodyView(caption, content) {
                    // The link button is added inside BasicBodyView's trailing content, beneath
                    // caption and content.
                    linkButtonView(buttonText = context.getString(R.string.wp_onboarding_welcome_eula_link)) {
                        // An explicit intent naming the EULA class inside this app.
                        context.startActivity(Intent(context, OnboardingEulaContentsView::class.java))
                    }
                }
            },
            positiveButtonText = context.getString(R.string.wp_onboarding_accept),
            positiveButtonAction = positiveButtonListener,
            showProgressIndicator = false,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING
        ),
        windowInsets
    )
}
