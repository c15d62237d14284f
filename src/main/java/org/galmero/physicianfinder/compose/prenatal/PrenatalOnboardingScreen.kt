/*
 * Draws the prenatal onboarding screen as one scrolling purple column: a cropped header image,
 * three white text blocks, and a group of call-to-action buttons. The screen reads two flags and
 * an event callback from PrenatalOnboardingScreenState and hands them down to
 * PrenatalOnboardingCTAs. That composable chooses which pair of buttons to show and opens or
 * closes the due-date calendar dialog to match the calendar flag. Every button tap and every
 * dialog result leaves as an OnboardingUiEvent through the same onEvent callback, so the caller
 * must update the state for the dialog or the labels to change.
 */
package org.galmero.physicianfinder.compose.prenatal

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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

import com.fullstory.compose.fsTag
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

import java.time.LocalDate

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.OnboardingUiEvent
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer
import org.galmero.physicianfinder.compose.widgets.calendar.GalmeroCalendarPickerDialog

/**
 * Builds the three buttons and the calendar dialog; the defaults let it be composed with no state
 * at all, in which case the sign-on pair shows, the dialog stays hidden and events are dropped.
 */
@Composable
private fun PrenatalOnboardingCTAs(
    isPregnancyFlow: Boolean = false,
    showCalendarPicker: Boolean = false,
    onEvent: (OnboardingUiEvent) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(getDimens().paddingLarge),
        modifier = Modifier
            .padding(vertical = getDimens().paddingLarge)
            .padding(horizontal = getDimens().paddingLarge)
    ) {
        // The dialog state is remembered across recompositions, so the calls below only switch its
        // visibility rather than recreate it.
        val datePickerDialogState = rememberMaterialDialogState()
        // Visibility is forced on every composition from the flag, so the dialog follows the
        // caller's state rather than keeping its own.
        if (showCalendarPicker) {
            datePickerDialogState.show()
        } else {
            datePickerDialogState.hide()
        }

        // Label resource, click event and tag are chosen together as one Triple so they cannot
        // mismatch; for example, isPregnancyFlow = true gives the due-date label,
        // ToggleDueDate(true) and "#mpjDueDate_cta".
        val (primaryTextString, primaryEvent, primaryTag) = if (isPregnancyFlow) {
            Triple(
                R.string.pc_onboarding_due_date_cta,
                OnboardingUiEvent.ToggleDueDate(true),
                "#mpjDueDate_cta"
            )
        } else {
            Triple(
                R.string.onboarding_sign_on_cta,
                OnboardingUiEvent.SignOnCta,
                "#mpjSignOnToWS_cta"
            )
        }

        // Same selection for the lower button: browsing when isPregnancyFlow is true, account
        // creation otherwise.
        val (secondaryTextString, secondaryEvent, secondaryTag) = if (isPregnancyFlow) {
            Triple(
                R.string.pc_onboarding_looking_cta,
                OnboardingUiEvent.BrowseCta,
                "#mpjBrowsing_cta"
            )
        } else {
            Triple(
                R.string.onboarding_create_account_cta,
                OnboardingUiEvent.CreateAccountCta,
                "#mpjCreateWSAccount_cta"
            )
        }

        // The dialog is composed in both flows but appears only when the state above shows it;
        // dismissing sends ToggleDueDate(false), the same event type the primary button sends with
        // true, and confirming sends the picked date. Its starting date is read from the clock on
        // each recomposition.
        GalmeroCalendarPickerDialog(
            dialogState = datePickerDialogState,
            date = LocalDate.now(),
            tag = "#mpjDueDateCalendar",
            onDismiss = { onEvent(OnboardingUiEvent.ToggleDueDate(false)) },
            onConfirm = { dateSelected -> onEvent(OnboardingUiEvent.DateSelected(dateSelected)) }
        )

        // Primary button: the palette's primary colour fills it and the secondary colour is used
        // for its text.
        GalmeroButton(
    modifier = Modifier.fsTag(primaryTag),
    enabled = true,
    labelRes = primaryTextString,
    onClick = { onEvent(primaryEvent) },
    containerColor = GalmeroColorPalette.buttonColorPrimary,
    textColor = GalmeroColorPalette.buttonColorSecondary,
    iconResEnd = R.drawable.chevron_forward,
    borderWidth = 1.dp,
    textStyle = GalmeroTypography.body.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em
            )
)

        // Uses the same two palette colours as the primary button but swapped, so the pair stays
        // visually distinct.
        GalmeroButton(
    modifier = Modifier.fsTag(secondaryTag),
    enabled = true,
    labelRes = secondaryTextString,
    onClick = { onEvent(secondaryEvent) },
    containerColor = GalmeroColorPalette.buttonColorSecondary,
    textColor = GalmeroColorPalette.buttonColorPrimary,
    iconResEnd = R.drawable.chevron_forward,
    borderWidth = 1.dp,
    textStyle = GalmeroTypography.body.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em
            )
)

        // The exit button is the same in both flows. It is centred within the column, has a white
        // fill, and takes its border width from the dimens rather than a fixed 1.dp.
        GalmeroButton(
    modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fsTag("#mpjExitToApp_cta"),
    labelRes = R.string.exit_to_galmero_label,
    enabled = true,
    onClick = { onEvent(OnboardingUiEvent.ExitCta) },
    containerColor = Color.White,
    iconResEnd = R.drawable.chevron_forward,
    borderWidth = getDimens().borderWidth
)
    }
}

/**
 * All three text blocks are white and rely on the purple background set by
 * PrenatalOnboardingScreen to be readable.
 */
@Composable
private fun PrenatalOnboardingText() {
    Column(
        modifier = Modifier
            .padding(top = getDimens().paddingLarge)
            .padding(horizontal = getDimens().paddingLarge)
    ) {
        Text(
            text = stringResource(id = R.string.pc_journey_title),
            style = GalmeroTypography.title.copy(
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em,
                lineHeight = 40.sp
            )
        )
        Text(
            text = stringResource(id = R.string.pc_landing_header),
            modifier = Modifier.padding(top = getDimens().paddingLarge),
            style = GalmeroTypography.header.copy(
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.015.em,
                lineHeight = 26.sp
            )
        )
        Text(
            text = stringResource(id = R.string.pc_landing_text),
            modifier = Modifier.padding(top = getDimens().paddingLarge),
            style = GalmeroTypography.body.copy(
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
 * Public entry point; the caller's modifier applies only to the outer column, while the inner
 * column sets its own size, background and scrolling.
 */
@Composable
fun PrenatalOnboardingScreen(
    state: PrenatalOnboardingScreenState,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // Scrolling is applied to this inner column, so the image, text and buttons all scroll
        // together on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.label_purple))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image fills the width, and a tall drawable is cropped to the imageMaxHeight
            // dimension instead of pushing the text down.
            Image(
                painter = painterResource(id = R.drawable.prenatal_mother),
                contentDescription = stringResource(id = R.string.cd_pc_mother_graphic),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(max = getDimens().imageMaxHeight),
                contentScale = ContentScale.Crop
            )

            PrenatalOnboardingText()
            // Pushes the CTAs to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // The authenticated flag is passed as isPregnancyFlow, so when it is true the CTA
            // group shows the due-date and browsing buttons, and when it is false it shows sign-on
            // and account creation.
            PrenatalOnboardingCTAs(state.isAuthenticated.value, state.showCalendarPicker.value, state.onEvent)
            // Placed last so it follows the buttons at the end of the scrolling content.
            BottomInsetSpacer()
        }
    }
}
