/*
 * Renders the RealAge test onboarding screen: a header image, three blocks of white text and a
 * stack of call-to-action buttons, all in one purple, vertically scrolling column.
 * RealAgeOnboardingScreen reads the loading flag, authentication flag, result status and
 * retake-confirmation flag from its state and passes the last three, with the event callback, down
 * to PrenatalOnboardingCTAs. Every button and dialog action is turned into a
 * RealAgeOnboardingUiEvent and handed to state.onEvent. The screen keeps no state of its own, so
 * what it shows changes only when the caller changes those state values.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.RealAgeOnboardingUiEvent
import org.galmero.physicianfinder.compose.util.ConfirmationDialog
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.GalmeroDialog
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus

/**
 * Stacks the title, header and body text. Each style copies a typography base but overrides size,
 * family, spacing and line height, so later edits to those base styles change little here beyond
 * what is not overridden.
 */
@Composable
private fun RealAgeOnboardingText() {
    Column(
        modifier = Modifier
            .padding(top = getDimens().medium)
            .padding(
                horizontal = getDimens().medium
            )
    ){

        Text(
            text = stringResource(id = R.string.rat_landing_title),
            style = GalmeroTypography.displayMedium.copy(
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em,
                lineHeight = 40.sp
            )
        )

        // The line height equals the 26sp font size, so a header that wraps gets no extra space
        // between its lines.
        Text(
            text = stringResource(id = R.string.rat_landing_header),
            modifier = Modifier.padding(top = getDimens().medium),
            style = GalmeroTypography.headlineSmall.copy(
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em,
                lineHeight = 26.sp
            )
        )

        // The 25.6sp line height is 1.6 times the 16sp font size.
        Text(
            text = stringResource(id = R.string.rat_landing_text),
            modifier = Modifier.padding(top = getDimens().medium),
            style = GalmeroTypography.bodyLarge.copy(
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = workSansFamily,
                letterSpacing = 0.002.em,
                lineHeight = 25.6.sp
            )
        )
    }
}

/**
 * Chooses which buttons to show from the authentication flag and result status, and reports taps
 * only as events. The defaults let it be called with no arguments, showing the signed-out buttons.
 */
@Composable
private fun PrenatalOnboardingCTAs(
    isAuthenticated: Boolean = false,
    resultStatus: RealAgeResultStatus = RealAgeResultStatus.NOT_COMPLETE,
    showRetakeConfirmation: Boolean = false,
    onEvent: (event: RealAgeOnboardingUiEvent) -> Unit = {},
){
    // The dialog stays up for as long as the caller keeps this flag true. Cancel and outside
    // dismissal both send DialogDismissed, and confirm sends TakeTest(true), so the caller must
    // clear the flag for the dialog to close.
    if (showRetakeConfirmation) {
        GalmeroDialog(
            modifier = Modifier.padding(
                horizontal = getDimens().medium
            ),
            onDismissRequest = {
                onEvent(RealAgeOnboardingUiEvent.DialogDismissed)
            },
            bodyContent = {
                ConfirmationDialog(
                    title = R.string.rat_onboarding_confirmation_title,
                    content = R.string.rat_onboarding_confirmation_description,
                    positiveText = R.string.rat_onboarding_confirmation_primary_text,
                    onConfirm = {
                        onEvent(RealAgeOnboardingUiEvent.TakeTest(true))
                    },
                    negativeText = R.string.rat_onboarding_confirmation_secondary_text,
                    onCancel = {
                        onEvent(RealAgeOnboardingUiEvent.DialogDismissed)
                    }
                )
            }
        )

    }

    Column(
        modifier = Modifier
            .padding(
                vertical = getDimens().medium
            )
            .padding(
                horizontal = getDimens().medium
            ),
        verticalArrangement = Arrangement.spacedBy(
            getDimens().medium
        )
    ) {
        // Primary button by case: signed out gives sign-on with SignInGalmeroAccount; signed in
        // with COMPLETE gives view results with ViewResults; signed in with any other status gives
        // take test with TakeTest(false).
        val (ctaText: Int, ctaEvent: RealAgeOnboardingUiEvent) = if (isAuthenticated) {
            if (resultStatus == RealAgeResultStatus.COMPLETE) {
                Pair(R.string.rat_onboarding_view_results_cta, RealAgeOnboardingUiEvent.ViewResults)
            } else {
                Pair(R.string.rat_onboarding_take_cta, RealAgeOnboardingUiEvent.TakeTest(false))
            }
        } else {
            Pair(R.string.onboarding_sign_on_cta, RealAgeOnboardingUiEvent.SignInGalmeroAccount)
        }
        // Secondary button by case: signed out gives create account; signed in with COMPLETE gives
        // retake with ReTakeTest(true); signed in otherwise gives a null pair, so no secondary
        // button is drawn. For example, a signed-in user with NOT_COMPLETE sees only the take-test
        // and exit buttons.
        val (secondaryCtaText: Int?, secondaryCtaEvent: RealAgeOnboardingUiEvent?) = if (isAuthenticated) {
            if (resultStatus == RealAgeResultStatus.COMPLETE) {
                Pair(R.string.rat_onboarding_retake_cta, RealAgeOnboardingUiEvent.ReTakeTest(true))
            } else {
                Pair(null, null)
            }
        } else {
            Pair(R.string.onboarding_create_account_cta, RealAgeOnboardingUiEvent.CreateGalmeroAccount)
        }

        GalmeroButton(
            enabled = true,
            labelRes = ctaText,
            onClick = {
                onEvent(ctaEvent)
            },
            containerColor = GalmeroColorPalette.tealAccent,
            textColor = GalmeroColorPalette.sky,
            borderWidth = 1.dp,
            buttonHeight = getDimens().buttonHeight,
            textStyle = GalmeroTypography.bodyLarge.copy(
                fontWeight = FontWeight.Normal,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em
            )
        )
        // Text and event are null together, and checking both lets the compiler smart-cast them to
        // non-null for the button's parameters.
        if(secondaryCtaText != null && secondaryCtaEvent != null) {
            // The outlined style swaps the primary button's container and text colors, so the
            // secondary action reads as the lesser choice.
            GalmeroButton(
                enabled = true,
                labelRes = secondaryCtaText,
                onClick = {
                    onEvent(secondaryCtaEvent)
                },
                containerColor = GalmeroColorPalette.sky,
                textColor = GalmeroColorPalette.tealAccent,
                isOutlined = true,
                outlinedContentColor = GalmeroColorPalette.tealAccent,
                borderWidth = 1.dp,
                buttonHeight = getDimens().buttonHeight,
                textStyle = GalmeroTypography.bodyLarge.copy(
                    fontWeight = FontWeight.Normal,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.01.em
                )

            )
        }
        // The exit button is drawn in every case, whatever the authentication state or result
        // status. It uses a hidden, zero-width border, so it appears as a plain text action.
        GalmeroButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = true,
            labelRes = R.string.exit_to_galmero_label,
            onClick = {
                onEvent(RealAgeOnboardingUiEvent.Exit)
            },
            containerColor = Color.White,
            hideBorder = true,
            borderWidth = getDimens().zero,
            buttonHeight = getDimens().buttonHeight,
        )
    }
}


/**
 * Public entry point for the screen. It reads every value from state, so the caller owns all of
 * the screen's data and must handle the events it sends.
 */
@Composable
fun RealAgeOnboardingScreen(
    state: RealAgeOnboardingScreenState
) {
    Column {
        // Called first, with the current loading flag, in the outer column above the scrolling
        // content.
        toggleLoadingComposable(state.isLoading)
        // The background comes before verticalScroll in the modifier chain, so it paints the
        // full-size viewport rather than only the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.label_purple))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val imageRes = painterResource(id = R.drawable.park_graphic_2)
            val altText = stringResource(id = R.string.galmero_realage_test)

            // aspectRatio derives the image height from the full width, and FillBounds stretches
            // the drawable to exactly that box, ignoring the drawable's own proportions.
            Image(
                painter = imageRes,
                contentDescription = altText,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .aspectRatio(getDimens().imageAspectRatio),
                contentScale = ContentScale.FillBounds
            )

            RealAgeOnboardingText()

            Spacer(
                modifier = Modifier.weight(1f)
            )
            // The arguments are passed by position in the order isAuthenticated, resultStatus,
            // showRetakeConfirmation, onEvent. Reordering the two Boolean parameters would still
            // compile but mix up the flags.
            PrenatalOnboardingCTAs(
                state.isAuthenticated.value,
                state.resultStatus.value,
                state.showRetakeConfirmation.value,
                state.onEvent
            )
            // Kept as the last child, so it sits below the buttons at the end of the scroll.
            BottomInsetSpacer()
        }
    }
}
