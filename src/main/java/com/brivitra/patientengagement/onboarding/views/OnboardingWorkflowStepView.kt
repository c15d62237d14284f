/*
 * Builds one onboarding step screen by filling a CapturedWorkflowView with a header, a body and
 * buttons chosen from the given OnboardingDetails. OnboardingWorkflowStepView is the entry point:
 * it wraps the header, body and button builders in lambdas and passes them on with the progress
 * dots, back and cancel settings. Homepage onboarding shows buttons as classic CoreButton views
 * through AndroidView. Every other type uses BasicButtonView, with a spinner that follows a
 * remembered Boolean state. That state is handed both to a broadcast receiver, which stays
 * registered while the buttons are on screen, and to each ButtonDetail.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat

import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI.OnboardingDetails
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicBodyView
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicButtonView
import com.brivitra.patientengagement.core.compose.capturedworkflow.BasicHeaderImageView
import com.brivitra.patientengagement.core.compose.capturedworkflow.ButtonDetail
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowDetails
import com.brivitra.patientengagement.core.compose.capturedworkflow.CapturedWorkflowView
import com.brivitra.patientengagement.core.compose.capturedworkflow.ClipHeaderImageView
import com.brivitra.patientengagement.core.compose.capturedworkflow.ProgressDotDetails
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import com.brivitra.patientengagement.onboarding.broadcast.OnboardingLoadingIndicatorBroadcastReceiver

@Composable
internal fun OnboardingWorkflowStepView(details: OnboardingDetails, windowInsets: WindowInsetsCompat? = null) {
    // A minimal header gives no header slot at all. Otherwise the slot draws headerImage when it
    // is set. If it is not set, the slot calls headerImageView, and when that is also null it
    // draws nothing. showClip only reaches ClipHeaderImageView or headerImageView;
    // BasicHeaderImageView ignores it.
    val headerView: (@Composable (showClip: Boolean) -> Unit)? = when {
        details.minimalHeader -> null
        else -> {
                showClip: Boolean ->
            when {
                details.headerImage != null ->
                    when {
                        details.clipHeaderToBottom ->
                            ClipHeaderImageView(details.headerImage!!, showClip)
                        else -> BasicHeaderImageView(details.headerImage!!)
                    }
                else -> details.headerImageView?.invoke(showClip)
            }
        }
    }
    val progressDots: ProgressDotDetails? = createProgressDots(details)
    // debugContent, when present, is drawn above the body. If bodyContentView is set, its invoke
    // returns Unit, which is non-null, so the elvis skips GetBodyContent. Only a null
    // bodyContentView falls back to the standard body.
    val renderedBodyContent: @Composable () -> Unit = {
        details.debugContent?.invoke()
        details.bodyContentView?.invoke() ?: GetBodyContent(details)
    }
    val renderedButtonContent: @Composable () -> Unit = {
        GetButtonContent(details)
    }
    CapturedWorkflowView(
        details = CapturedWorkflowDetails(
            activityTitle = details.headerTitle,
            headerImageContent = headerView,
            bodyContent = renderedBodyContent,
            buttonContent = renderedButtonContent,
            showCancelButton = details.showCancelButton,
            progressDots = progressDots,
            onCancelButtonPressed = details.cancelButtonAction,
            showBackButton = details.showBackButton,
            onBackButtonPressed = details.backButtonAction,
            onSystemBackButtonPressed = details.systemBackButtonAction
        ),
        customWindowInsets = windowInsets
    )
}

@Composable
private fun GetBodyContent(
    details: OnboardingDetails
) {
    // A null bodyContent is shown as an empty string. The trailing slot adds content only for the
    // mid-login two-factor enrollment step.
    BasicBodyView(details.bodyCaption, details.bodyContent ?: "") {
        // onboardingStepID is compared with the enum constant's ordinal, so reordering
        // MidLoginOnboardingStep changes which step shows the link.
        if (details.onboardingType == IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING &&
                details.onboardingStepID == IOnboardingComponentAPI.MidLoginOnboardingStep.TWO_FACTOR_ENROLLMENT.ordinal) {

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.padding(4.dp))
                val linkText = LocalContext.current.getString(R.string.wp_onboarding_two_factor_enrollment_onboarding_link)
                // Tapping the link does nothing when bodyLinkAction is null.
                linkButtonView(buttonText = linkText) {
                    details.bodyLinkAction?.invoke()
                }
            }
        }
    }
}

@Composable
private fun GetButtonContent(
    details: OnboardingDetails
) {
    // Homepage onboarding uses view-based buttons without the loading spinner. All other
    // onboarding types go through the Compose button list, which has one.
    when (details.onboardingType) {
        IOnboardingComponentAPI.OnboardingType.HOMEPAGE_ONBOARDING -> HomePageOnboardingButtonsView(details)
        else -> OnboardingButtonsView(details)
    }
}

@Composable
private fun HomePageOnboardingButtonsView(
    details: OnboardingDetails
) {
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = false) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The how-to-video button appears only when bodyLinkAction is set, because that same
        // action is its click handler.
        if (details.bodyLinkAction != null) {
            // AndroidView runs its factory only when the view is created, and there is no update
            // block. The button's text and listener therefore reflect the details seen at
            // creation.
            AndroidView(
                factory = { context -> createHowToVideoButton(details, context) },
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(Modifier.padding(vertical = 4.dp))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The negative button needs both an action and showBackButton. When it is absent, the
            // positive button's weight of 1 makes it fill the whole row. When it is present, the
            // two buttons split the row evenly.
            if (details.negativeButtonAction != null && details.showBackButton) {
                AndroidView(
                    factory = { context -> createNegativeButton(details, context) },
                    modifier = Modifier
                        .weight(1.0F)
                )
                Spacer(Modifier.padding(horizontal = 4.dp))
            }
            AndroidView(
                factory = { context -> createPositiveButton(details, context) },
                modifier = Modifier
                    .weight(1.0F)
            )
        }
    }
}

@Composable
private fun OnboardingButtonsView(
    details: OnboardingDetails
) {
    // The state is remembered, so it survives recomposition. It is shared by the receiver, every
    // ButtonDetail and the spinner check below.
    val receiverIsVisible = remember { mutableStateOf(false) }
    // These lazy values are local to each composition pass. The receiver is built only when the
    // effect first reads it, and onDispose unregisters that same instance.
    val onboardingLoadingReceiver: BroadcastReceiver by lazy {
        OnboardingLoadingIndicatorBroadcastReceiver(showLoadingIcon = receiverIsVisible)
    }
    val onboardingLoadingReceiverFilter: IntentFilter by lazy {
        OnboardingLoadingIndicatorBroadcastReceiver.getIntentFilter()
    }
    val context = LocalContext.current

    // The receiver stays registered for as long as this view is in the composition
    DisposableEffect(true) {
        BroadcastManager.registerLocalReceiver(context, onboardingLoadingReceiver, onboardingLoadingReceiverFilter)
        onDispose {
            BroadcastManager.unregisterReceiver(context, onboardingLoadingReceiver)
        }
    }
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .semantics(mergeDescendants = false) { }
    ) {
        BasicButtonView(createButtons(details, receiverIsVisible))
        // Reading value here subscribes this composable to the state, so any change to it
        // recomposes and shows or hides the spinner over the centred buttons.
        if (receiverIsVisible.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(IntrinsicSize.Max),
                color = Color(0xFF0091EA),
                strokeWidth = 6.dp
            )
        }
    }
}

private fun createProgressDots(
    details: OnboardingDetails
): ProgressDotDetails? {
    // There are no dots when the indicator is off or onboardingSteps is null. activeDot is the
    // step's position in the list. For example, steps [3, 5, 7] at step 5 give activeDot 1 and
    // totalDots 3. A step missing from the list gives indexOf's -1.
    if (!details.showProgressIndicator) return null
    return details.onboardingSteps?.let { onboardingSteps ->
        ProgressDotDetails(
            activeDot = onboardingSteps.indexOf(details.onboardingStepID),
            totalDots = onboardingSteps.size
        )
    }
}

private fun createButtons(
    details: OnboardingDetails,
    showLoadingIndicator: MutableState<Boolean>
): List<ButtonDetail> {
    val buttons = mutableListOf<ButtonDetail>()
    // The positive button is always first and always present.
    buttons.add(
        ButtonDetail(
            details.positiveButtonText,
            details.positiveButtonAction,
            CoreButton.ButtonType.STANDARD,
            ButtonPriority.PRIMARY,
            ButtonTone.POSITIVE,
            showLoadingIndicator
        )
    )
    // A negative button is added only for non-blank text. The fallbacks are still needed because
    // the check does not smart-cast a property. A null action becomes a no-op.
    if (!details.negativeButtonText.isNullOrBlank()) {
        buttons.add(
            ButtonDetail(
                details.negativeButtonText ?: "",
                details.negativeButtonAction ?: {},
                CoreButton.ButtonType.STANDARD,
                details.negativeButtonPriority,
                details.negativeButtonTone,
                showLoadingIndicator
            )
        )
    }
    return buttons
}

private fun createHowToVideoButton(
    details: OnboardingDetails,
    context: Context
): CoreButton =
    CoreButton(context).apply {
        // This is a secondary, neutral button labelled from a string resource that runs
        // bodyLinkAction. It is created only when that action exists.
        this.setType(CoreButton.ButtonType.STANDARD)
        this.setText(context.getString(R.string.wp_core_onboarding_how_to_video))
        this.setPriority(ButtonPriority.SECONDARY)
        this.setTone(ButtonTone.NEUTRAL)
        this.setOnClickListener {
            details.bodyLinkAction?.invoke()
        }
    }

/**
 * The caller creates this only when negativeButtonAction is non-null. The listener still guards
 * against null.
 */
private fun createNegativeButton(
    details: OnboardingDetails,
    context: Context
): CoreButton =
    CoreButton(context).apply {
        this.setType(CoreButton.ButtonType.STANDARD)
        this.setText(details.negativeButtonText)
        this.setPriority(ButtonPriority.SECONDARY)
        this.setTone(ButtonTone.NEUTRAL)
        this.setOnClickListener {
            details.negativeButtonAction?.invoke()
        }
    }

private fun createPositiveButton(
    details: OnboardingDetails,
    context: Context
): CoreButton =
    CoreButton(context).apply {
        this.setType(CoreButton.ButtonType.STANDARD)
        this.setText(details.positiveButtonText)
        this.setPriority(ButtonPriority.PRIMARY)
        this.setTone(ButtonTone.POSITIVE)
        this.setOnClickListener {
            details.positiveButtonAction.invoke()
        }
    }
