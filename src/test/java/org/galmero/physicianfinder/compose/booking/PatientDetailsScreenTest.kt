/*
 * Checks first-name validation on the patient details form and the gate on the Review appointment
 * button. state() fills every PatientDetailsScreenState parameter with an inert holder or a no-op
 * lambda, except for three pieces. onFirstNameEntered records the text and writes withValidation's
 * result back into firstName, so the screen redraws with the error. reviewEnabled is the holder
 * the test flips to enable the button. onReviewClick records "review". The calls list then shows
 * which callbacks ran and in what order.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierGroup
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.withValidation
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

class PatientDetailsScreenTest : ComposeScreenTest() {
    /**
     * An ordered log with one "first:<text>" entry per onFirstNameEntered call and one "review"
     * entry per onReviewClick call.
     */
    private val calls = mutableListOf<String>()
    /**
     * The screen and the handler share this holder. The handler reads the current wrapper and
     * stores the validated copy, and the screen observes that change, so the error appears without
     * any view model.
     */
    private val firstName = mutableStateOf(InputWrapper())
    /**
     * Starts false, so the button begins disabled. The test later sets it true while the name is
     * still invalid, and the click then goes through, so enablement follows this holder.
     */
    private val reviewEnabled = mutableStateOf(false)

    /**
     * Each call builds a new state object. The firstName and reviewEnabled holders are fields,
     * though, so changes to them reach whichever state the screen is showing.
     */
    private fun state() = PatientDetailsScreenState(
        isLoading = mutableStateOf(false), isMiddleNameShown = mutableStateOf(false),
        agreementChecked = mutableStateOf(false), hasMultipleLocations = mutableStateOf(false),
        isVirtualCareChecked = mutableStateOf(false), isReviewEnabled = reviewEnabled,
        carrierPlansEnabled = mutableStateOf(false),
        timeSlotSelected = mutableStateOf(TimeSlotUI(LocalDateTime.of(2026, 4, 20, 12, 0), "d1", null)),
        image = mutableStateOf(null), onDobSelected = mutableStateOf(""),
        providerInfo = mutableStateOf(null), selectedDepartment = mutableStateOf(null),
        firstNameWrapper = firstName, middleNameWrapper = mutableStateOf(InputWrapper()),
        lastNameWrapper = mutableStateOf(InputWrapper()), emailWrapper = mutableStateOf(InputWrapper()),
        phoneWrapper = mutableStateOf(InputWrapper()), zipWrapper = mutableStateOf(InputWrapper()),
        reasonWrapper = mutableStateOf(InputWrapper()),
        changeLocationClick = {}, updateTimeClick = {},
        carriers = mutableStateOf(emptyList()), plans = mutableStateOf(emptyList()),
        onFirstNameEntered = { calls += "first:$it"; firstName.value = withValidation(firstName.value, it) },
        onFirstNameFocusLost = {}, onMiddleNameEntered = {}, onMiddleNameFocusLost = {},
        onLastNameEntered = {}, onLastNameFocusLost = {}, onEmailEntered = {}, onEmailFocusLost = {},
        onPhoneEntered = {}, onPhoneFocusLost = {}, onZipEntered = {}, onZipFocusLost = {},
        onReasonEntered = {}, onDOBClicked = {}, onDOBClickedCompose = {},
        onGenderSelected = mutableStateOf(null), onGenderEntered = {}, onShowMiddleNameClick = {},
        carrierIndexSelected = mutableStateOf(-1),
        carrierChanged = mutableStateOf(InsuranceCarrierUI(0, false, "", 0, InsuranceCarrierGroup.Other)),
        planIndexSelected = mutableStateOf(-1), planChanged = mutableStateOf(InsurancePlanUI(0, null, 0, "")),
        genderIndexSelected = mutableStateOf(-1),
        onCarrierIndexSelected = {}, onCarrierSelected = {}, onPlanIndexSelected = {}, onPlanSelected = {},
        onAgreementChecked = {}, onVirtualAgreementChecked = {}, onLinkClicked = {},
        onReviewClick = { calls += "review" },
        gendersList = mutableStateOf(listOf("Female", "Male")),
        showTimeSlotExpiredDialog = mutableStateOf(false), showTimeSlotUnavailableDialog = mutableStateOf(false),
        onTimeSlotErrorDismissed = {},
    )

    @Test
    fun aNameWithADigitIsFlaggedAndReviewWaitsForAValidForm() {
        setScreen { PatientDetailsScreen(state()) }
        // This must match the screen's non-letter message exactly, or the lookups below fail.
        val nonAlpha = "First name can only contain letters."
        // The message is absent before any input, so its later appearance can only come from the
        // typed text.
        compose.onNodeWithText(nonAlpha).assertDoesNotExist()
        // The field is found by its label. The typed "Jo3" reaches onFirstNameEntered as a single
        // call, which the final list confirms.
        compose.onNodeWithText("First name").performTextInput("Jo3")
        compose.onNodeWithText(nonAlpha).assertExists()
        // Clicking the disabled button must not call onReviewClick. The final list holds only one
        // "review", and that one comes from the enabled click.
        compose.onNodeWithText("Review appointment").performScrollTo().assertIsNotEnabled().performClick()
        // The button is enabled through state alone, with the invalid name still in place.
        reviewEnabled.value = true
        compose.onNodeWithText("Review appointment").performClick()
        // The first entry proves the input handler ran. The second proves only the enabled click
        // reached onReviewClick.
        assertEquals(listOf("first:Jo3", "review"), calls)
    }
}
