/*
 * Builds the patient details step of booking as one Compose form: provider, location and time
 * summaries, name, contact, birth date, gender, insurance, reason and consent inputs, and a review
 * button. Values come from State holders on PatientDetailsScreenState, read through small private
 * getters, and edits, focus losses, clicks and selections go back through that state's callbacks.
 * The only local UI state is the calendar dialog state and two flags that open the carrier and
 * plan bottom sheets. The time-slot error dialog, calendar and bottom sheets are composed before
 * the scrolling column, so they sit outside the scrolled content.
 */
package org.galmero.physicianfinder.compose.booking

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fullstory.compose.fsTag
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

import java.time.LocalDate
import java.time.ZoneOffset

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.booking.widgets.BookingSummaryItem
import org.galmero.physicianfinder.compose.booking.widgets.InsuranceCarriersBottomSheet
import org.galmero.physicianfinder.compose.booking.widgets.InsurancePlansBottomSheet
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.ConfirmationDialog
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.util.MaskVisualTransformation
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.util.screenRoot
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.widgets.AddTextFieldButton
import org.galmero.physicianfinder.compose.widgets.GalmeroClickableInput
import org.galmero.physicianfinder.compose.widgets.GalmeroCommentsBox
import org.galmero.physicianfinder.compose.widgets.LabeledDropdown
import org.galmero.physicianfinder.compose.widgets.CheckBoxLink
import org.galmero.physicianfinder.compose.widgets.ProviderSummary
import org.galmero.physicianfinder.compose.widgets.GalmeroDialog
import org.galmero.physicianfinder.compose.widgets.GalmeroDivider
import org.galmero.physicianfinder.compose.widgets.GalmeroEditableUserInput
import org.galmero.physicianfinder.compose.util.isAllLetters
import org.galmero.physicianfinder.compose.widgets.calendar.GalmeroCalendarPickerDialog

/**
 * Section header above the patient inputs: a light 18sp title and a grey caption, both indented by
 * a quarter unit and set in Work Sans, while the caller's modifier receives the base top padding.
 */
@Composable
fun InputFieldHeaderLayout(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            top = getDimens().base
        )
    ) {
        Text(
            modifier = Modifier.padding(horizontal = getDimens().quarter),
            text = stringResource(id = R.string.your_information),
            style = GalmeroTypography.headerText.copy(
                letterSpacing = TextUnit(0.01F, TextUnitType.Em),
                fontWeight = FontWeight.Light,
                fontSize = 18.sp,
                color = GalmeroColorPalette.headingColor,
                fontFamily = workSansFamily
            )
        )
        // The caption's letter spacing is slightly negative (-0.01em) against the title's +0.01em,
        // and its colour comes from a color resource rather than the palette.
        Text(
            modifier = Modifier
                .padding(top = getDimens().quarter)
                .padding(horizontal = getDimens().quarter),
            text = stringResource(id = R.string.required_fields_booking_patient_details),
            style = GalmeroTypography.captionText.copy(
                letterSpacing = TextUnit(-0.01F, TextUnitType.Em),
                color = colorResource(id = R.color.secondary_grey_subdued),
                fontFamily = workSansFamily
            )
        )
    }
}

/**
 * Renders the form for the given state; the caller owns the state and its callbacks, and this
 * composable only reads its holders and invokes its lambdas.
 */
@Composable
fun PatientDetailsScreen(
    state: PatientDetailsScreenState,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.screenRoot()) {
        // The loading indicator is driven by state.isLoading and composed first in the root
        // column.
        toggleLoadingComposable(state.isLoading)

        // remember with no key keeps the State holders taken from state on the first composition;
        // reading their value later still tracks changes, because the reads happen during
        // composition through the getters at the end of the file.
        val dateOfBirth = remember { state.onDobSelected }
        val insuranceCarriers = remember { state.carriers }
        val insurancePlans = remember { state.plans }
        val timeSlotExpired = remember { state.showTimeSlotExpiredDialog }
        val timeSlotUnavailable = remember { state.showTimeSlotUnavailableDialog }
        // The error dialog appears when either flag is true. When both are true the unavailable
        // title wins because that branch is checked first; with only the expired flag true, the
        // expired title is used.
        if (isExpiredSlot(timeSlotExpired) || isUnavailableSlot(timeSlotUnavailable)) {
            // Tapping outside and pressing the confirm button both end in
            // state.onTimeSlotErrorDismissed; this composable never clears the two flags itself.
            GalmeroDialog(
                modifier = Modifier.padding(horizontal = getDimens().sectionSpacing),
                onDismissRequest = { state.onTimeSlotErrorDismissed() }
            ) {
                // Keyed on state, so the action object is rebuilt only if a different state
                // instance is passed.
                val okButtonAction = remember(state) { ConfirmDismissAction(state) }
                // The message and the navigate-back button text are the same for both error cases;
                // only the title changes.
                ConfirmationDialog(
                    title = if (isUnavailableSlot(timeSlotUnavailable)) {
                        R.string.api_unavailable_time_slot_title
                    } else {
                        R.string.api_expired_time_slot_title
                    },
                    content = R.string.api_error_time_slot_message,
                    positiveText = R.string.navigate_back_cta,
                    onConfirm = okButtonAction
                )
            }
        }

        // Local calendar dialog state: the date-of-birth input's click shows it and the dialog's
        // dismiss hides it. As a worked number, a birth date 11031 days after the epoch reaches
        // onDOBClickedCompose as 11031 × 86,400,000 = 953,078,400,000 ms.
        val showCalendarDialog = rememberMaterialDialogState()
        // Birth dates run from 1900-01-01 and are limited to past dates. The picked LocalDate goes
        // to state as UTC epoch milliseconds of its start of day.
        GalmeroCalendarPickerDialog(
            dialogState = showCalendarDialog,
            minDate = LocalDate.of(1900, 1, 1),
            maxDate = LocalDate.now(),
            isSelectable = true,
            tag = "#dobCalendarPicker",
            onDismiss = { showCalendarDialog.hide() },
            onConfirm = { dateSelected ->
                state.onDOBClickedCompose(dateSelected.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            }
        )

        // Open flags for the two insurance bottom sheets, both false at first and held only by
        // this composable, so they are dropped if it leaves composition.
        val insuranceCarrierDDOpenState = remember { mutableStateOf(false) }
        val insurancePlanDDOpenState = remember { mutableStateOf(false) }

        // The carrier sheet is composed only while its flag is true; the carrier input's click
        // sets the flag to true. The sheet's second callback writes the flag with the value it
        // receives, and its third forwards the chosen carrier to state.onCarrierSelected without
        // touching the flag here.
        if (isCarrierDropdownOpen(insuranceCarrierDDOpenState)) {
            InsuranceCarriersBottomSheet(
                getInsuranceCarriers(insuranceCarriers),
                { applyCarrierDropdownOpen(insuranceCarrierDDOpenState, it) },
                { state.onCarrierSelected(it) }
            )
        }

        // Same pattern for plans: the flag is set true by the clickable plan input and afterwards
        // written only through the sheet's callback, while selections go to state.onPlanSelected.
        if (isPlanDropdownOpen(insurancePlanDDOpenState)) {
            InsurancePlansBottomSheet(
                getInsurancePlans(insurancePlans),
                { applyPlanDropdownOpen(insurancePlanDDOpenState, it) },
                { state.onPlanSelected(it) }
            )
        }

        // All form content scrolls as one column filling the screen; the dialogs and sheets
        // composed above are not inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Same no-key remember as above: these keep the State holders, and their values are
            // read where used through the getters.
            val timeSlot = remember { state.timeSlotSelected }
            val department = remember { state.selectedDepartment }
            val showLocationDetails = remember { state.hasMultipleLocations }
            val provider = remember { state.providerInfo }
            val genderIndex = remember { state.genderIndexSelected }
            val selectedGender = remember { state.onGenderSelected }
            val genderOptions = remember { state.gendersList }
            val hasInsurancePlans = remember { state.carrierPlansEnabled }

            // The first entry is the placeholder label
            val genderItems = mutableListOf(stringResource(id = R.string.galmero_gender))
            // genderItems is rebuilt on every recomposition with the placeholder label first, then
            // the options. With two options A and B the list is [placeholder, A, B], so each
            // option sits one index later than in gendersList.
            genderItems.addAll(getGenderOptions(genderOptions))

            // fieldModifier spans the full width with base top and side padding; paddedModifier
            // has the same padding but no width, for inputs whose inner text field gets
            // fullWidthModifier instead.
            val fieldModifier = Modifier
                .padding(top = getDimens().base)
                .padding(horizontal = getDimens().base)
                .fillMaxWidth()
            val paddedModifier = Modifier
                .padding(top = getDimens().base)
                .padding(horizontal = getDimens().base)
            val fullWidthModifier = Modifier.fillMaxWidth()
            // Divider colour is the palette divider colour at 10% alpha.
            val dividerTint = GalmeroColorPalette.dividerColor.copy(alpha = 0.1f)

            // Provider widget
            ProviderSummary(getProvider(provider))
            // Selected location
            BookingSummaryItem(
                modifier = paddedModifier
                    .fillMaxWidth()
                    .padding(top = 0.dp),
                icon = Pair(R.drawable.ic_marker, R.string.location),
                department = getDepartment(department),
                showLocationDetails = getFlagValue(showLocationDetails),
                onClick = state.changeLocationClick
            )
            // Selected time slot
            BookingSummaryItem(
                modifier = fieldModifier,
                icon = Pair(R.drawable.ic_location_date, R.string.booking_date_time_text),
                timeSlot = getTimeSlot(timeSlot),
                onClick = state.updateTimeClick
            )
            GalmeroDivider(
                modifier = Modifier.padding(top = getDimens().base),
                color = dividerTint
            )
            // Patient details title
            InputFieldHeaderLayout()

            // First Name
            GalmeroEditableUserInput(
                modifier = paddedModifier.applyFsTag("#userFirstName"),
                textFieldModifier = fullWidthModifier.onFocusChanged { focusState ->
                    if (!focusState.hasFocus) {
                        // Each field reports losing focus to its own state handler, separately
                        // from typing, which goes to onFirstNameEntered. An empty value shows no
                        // error; a non-empty value for which isAllLetters is false shows the
                        // non-alpha message formatted with the field's name.
                        state.onFirstNameFocusLost()
                    }
                },
                inputWrapper = state.firstNameWrapper.value,
                label = R.string.galmero_first_name,
                onValueChange = state.onFirstNameEntered,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                showErrorMessage = state.firstNameWrapper.value.value.isNotEmpty() && !state.firstNameWrapper.value.value.isAllLetters(),
                errorMessage = stringResource(
                    R.string.invalid_non_alpha_character,
                    stringResource(id = R.string.invalid_field_first_name)
                )
            )
            // Middle Name
            val headerVisibility = state.isMiddleNameShown.value || state.middleNameWrapper.value.hasNonBlankValue()
            // headerVisibility keeps the middle name field shown while isMiddleNameShown is true
            // or the field already holds a non-blank value, so a typed middle name stays visible
            // even when the flag is false; showing and hiding are animated.
            AnimatedVisibility(visible = headerVisibility) {
                // The listener object is keyed on state, so the same instance is reused across
                // recompositions unless a different state is passed.
                val middleNameFocusAction = remember(state) { MiddleNameFocusLostAction(state) }
                // Same letters-only error rule as the first name, with the middle-name wording in
                // the message.
                GalmeroEditableUserInput(
                    modifier = paddedModifier.applyFsTag("#userMiddleName"),
                    textFieldModifier = fullWidthModifier.onFocusChanged(middleNameFocusAction),
                    inputWrapper = state.middleNameWrapper.value,
                    label = R.string.galmero_middle_name,
                    onValueChange = state.onMiddleNameEntered,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                    showErrorMessage = state.middleNameWrapper.value.value.isNotEmpty() && !state.middleNameWrapper.value.value.isAllLetters(),
                    errorMessage = stringResource(
                        R.string.invalid_non_alpha_character,
                        stringResource(id = R.string.invalid_field_middle_name)
                    )
                )
            }
            // Last Name
            GalmeroEditableUserInput(
                modifier = paddedModifier.applyFsTag("#userLastName"),
                textFieldModifier = fullWidthModifier.onFocusChanged { focusState ->
                    if (!focusState.hasFocus) {
                        // Last name follows the first-name pattern: focus loss goes to
                        // onLastNameFocusLost, and a non-empty value failing isAllLetters shows
                        // the error.
                        state.onLastNameFocusLost()
                    }
                },
                inputWrapper = state.lastNameWrapper.value,
                label = R.string.galmero_last_name,
                onValueChange = state.onLastNameEntered,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                showErrorMessage = state.lastNameWrapper.value.value.isNotEmpty() && !state.lastNameWrapper.value.value.isAllLetters(),
                errorMessage = stringResource(
                    R.string.invalid_non_alpha_character,
                    stringResource(id = R.string.invalid_field_last_name)
                )
            )
            // The third argument is the exact negation of headerVisibility, so it is true exactly
            // when the middle name field is hidden; the click goes to state.onShowMiddleNameClick.
            AddTextFieldButton(
                stringResource(id = R.string.galmero_add_middle_name),
                Modifier.fillMaxWidth(),
                !state.isMiddleNameShown.value && !state.middleNameWrapper.value.hasNonBlankValue(),
                state.onShowMiddleNameClick,
                Arrangement.End
            )
            // Email Address
            GalmeroEditableUserInput(
                modifier = paddedModifier.applyFsTag("#usereMail"),
                textFieldModifier = fullWidthModifier.onFocusChanged { focusState ->
                    if (!focusState.hasFocus) {
                        // Email has no error rule on this screen; focus loss goes to
                        // onEmailFocusLost, and the label string is paired with the email icon.
                        state.onEmailFocusLost()
                    }
                },
                inputWrapper = state.emailWrapper.value,
                label = R.string.galmero_email_label,
                onValueChange = state.onEmailEntered,
                leadingIcon = Pair(
                    Icons.Filled.Email,
                    stringResource(id = R.string.galmero_email_label)
                ),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
            )
            // Mobile Phone Number
            GalmeroEditableUserInput(
                modifier = paddedModifier.applyFsTag("#userPhone"),
                textFieldModifier = fullWidthModifier.onFocusChanged { focusState ->
                    if (!focusState.hasFocus) {
                        // The mask is applied as a visual transformation of the displayed text;
                        // the phone keyboard is requested and focus loss goes to onPhoneFocusLost.
                        state.onPhoneFocusLost()
                    }
                },
                inputWrapper = state.phoneWrapper.value,
                label = R.string.galmero_phone_number,
                visualTransformation = MaskVisualTransformation("(###) ###-##################"),
                onValueChange = state.onPhoneEntered,
                leadingIcon = Pair(
                    Icons.Filled.Phone,
                    stringResource(id = R.string.galmero_phone_number)
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                )
            )
            // Zip Code
            GalmeroEditableUserInput(
                modifier = paddedModifier.applyFsTag("#userZip"),
                textFieldModifier = fullWidthModifier.onFocusChanged { focusState ->
                    if (!focusState.hasFocus) {
                        // The zip code requests a numeric keyboard; its value and focus loss go
                        // through state like the other text fields.
                        state.onZipFocusLost()
                    }
                },
                inputWrapper = state.zipWrapper.value,
                label = R.string.galmero_zip_code,
                onValueChange = state.onZipEntered,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )
            // Date of Birth
            GalmeroClickableInput(
                modifier = fieldModifier
                    .applyFsTag("#userDOB")
                    .semantics(properties = DateRoleSemantics),
                labelResId = R.string.galmero_dob,
                imageVector = Icons.Filled.DateRange,
                onClick = { showCalendarDialog.show() },
                stateHolder = (getDobText(dateOfBirth) ?: "").stateOf()
            )
            // Gender
            val genderLabel: String =
                if (getGenderIndex(genderIndex) > -1) stringResource(id = R.string.galmero_gender) else ""
            // genderLabel above is empty when the selected index is -1 or lower. The shown value
            // is the selected gender text, or the placeholder first item when that text is null or
            // empty.
            val gender = getGenderText(selectedGender).ifEmpty {
                genderItems.firstOrNull() ?: ""
            }
            // Arguments are positional: modifier, label, items, current value and the
            // onGenderEntered callback, and the items include the placeholder at index 0.
            LabeledDropdown(
                fieldModifier.applyFsTag("#userGender"),
                genderLabel,
                genderItems,
                gender,
                state.onGenderEntered
            )
            // Insurance carrier
            GalmeroClickableInput(
                modifier = fieldModifier
                    .fsTag("#payer")
                    .semantics(properties = PayerRoleSemantics),
                labelResId = R.string.insurance_carrier,
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_insurance),
                onClick = { applyCarrierDropdownOpen(insuranceCarrierDDOpenState, true) },
                stateHolder = state.carrierChanged.value.name.stateOf()
            )
            // Insurance plan
            if (!isPlanSelectable(hasInsurancePlans)) {
                // Without plans enabled, the plan field is a read-only, empty input with no change
                // callback and no click, so the plans sheet cannot be opened from it.
                GalmeroEditableUserInput(
                    modifier = paddedModifier,
                    textFieldModifier = fullWidthModifier
                        .fsTag("#plan")
                        .semantics(properties = PlanRoleSemantics),
                    inputWrapper = InputWrapper(""),
                    label = R.string.insurance_plan,
                    leadingIcon = Pair(
                        ImageVector.vectorResource(id = R.drawable.ic_insurance),
                        stringResource(R.string.insurance_plan)
                    ),
                    readOnly = true
                )
            } else {
                // With plans enabled, a click opens the plans sheet by setting its flag, and the
                // shown name is taken from state.planChanged on each recomposition.
                GalmeroClickableInput(
                    modifier = fieldModifier
                        .fsTag("#plan")
                        .semantics(properties = PlanRoleFallbackSemantics),
                    labelResId = R.string.insurance_plan,
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_insurance),
                    onClick = { applyPlanDropdownOpen(insurancePlanDDOpenState, true) },
                    stateHolder = state.planChanged.value.name.stateOf()
                )
            }
            // Patient reason for booking
            GalmeroCommentsBox(
                modifier = fieldModifier.applyFsTag("#userComments"),
                title = stringResource(id = R.string.tell_us_why_reason),
                placeholder = stringResource(id = R.string.enter_your_reason_here),
                input = state.reasonWrapper.value,
                onValueChange = state.onReasonEntered
            )

            // Privacy policy acceptance
            val acceptanceText = stringResource(
                R.string.acceptance_label,
                stringResource(id = R.string.acceptance_link_text_one),
                stringResource(id = R.string.acceptance_link_text_two)
            )
            // These strings are also the arguments formatted into acceptanceText. CheckBoxLink
            // can match them inside the text.
            val linkTexts = listOf(
                stringResource(id = R.string.acceptance_link_text_one),
                stringResource(id = R.string.acceptance_link_text_two)
            )
            // The URLs are listed in the same order as linkTexts: the mobile privacy policy first,
            // then the privacy practices.
            val linkUrls = listOf(
                stringResource(id = R.string.galmero_mobile_privacy_policy_url),
                stringResource(id = R.string.privacy_practices_url)
            )
            // The checked state is rebuilt from state on each recomposition. Toggling goes through
            // onAgreementChecked, and link taps go through onLinkClicked.
            CheckBoxLink(
                modifier = Modifier
                    .padding(top = getDimens().base)
                    .padding(horizontal = getDimens().contentPadding)
                    .fsTag("#policyCheckbox"),
                fullText = acceptanceText,
                linkText = linkTexts,
                annotations = linkUrls,
                fontSize = 14.sp,
                checkChanged = state.onAgreementChecked,
                checkedState = (state.agreementChecked.value).stateOf(),
                onLinkClick = state.onLinkClicked
            )
            /* Virtual Care acknowledgement is shown for virtual departments */
            getDepartment(department)?.let { selectedDepartment ->
                if (selectedDepartment.isVirtualCareLocation) {
                    // The acknowledgement row appears only when a department is selected and it is
                    // flagged as a virtual care location; with a null department nothing is shown.
                    Row(
                        modifier = Modifier
                            .padding(top = getDimens().base)
                            .padding(horizontal = getDimens().contentPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checked value comes from isVirtualCareChecked and toggles go to
                        // onVirtualAgreementChecked; the unchecked box uses the primary text
                        // colour at 60% alpha.
                        Checkbox(
                            checked = state.isVirtualCareChecked.value,
                            onCheckedChange = state.onVirtualAgreementChecked,
                            colors = CheckboxDefaults.colors(
                                checkedColor = GalmeroColorPalette.accentColor,
                                uncheckedColor = GalmeroColorPalette.primaryTextColor.copy(alpha = 0.6F)
                            )
                        )
                        Text(
                            text = stringResource(id = R.string.virtual_visit_acknowledge),
                            color = GalmeroColorPalette.primaryTextColor,
                            fontSize = 14.sp,
                            fontFamily = workSansFamily
                        )
                    }
                }
            }
            // Secure booking
            Row(
                modifier = Modifier
                    .padding(top = getDimens().sectionSpacing)
                    .fillMaxWidth()
                    .fsTag("#secureBooking_copy"),
                horizontalArrangement = Arrangement.Center
            ) {
                // The icon has a null content description, so accessibility services read only the
                // secure booking text beside it.
                Image(
                    painter = painterResource(id = R.drawable.ic_secure),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = getDimens().quarter)
                        .align(Alignment.CenterVertically)
                )
                Text(text = stringResource(id = R.string.secure_booking))
            }

            // Review CTA widget
            val isReviewBtnEnabled = state.isReviewEnabled.value
            // Enablement comes only from state.isReviewEnabled; this screen does not itself
            // combine the field errors or checkbox values into it.
            GalmeroButton(
    modifier = fieldModifier
                    .padding(top = getDimens().quarter)
                    .padding(bottom = getDimens().base)
                    .fsTag("#reviewAppt_cta"),
    enabled = isReviewBtnEnabled,
    labelRes = R.string.review_button,
    onClick = state.onReviewClick,
    shape = RoundedCornerShape(getDimens().buttonCornerRadius)
)
        }
    }
}

/**
 * Each getter below reads a State's value. Because it is called during composition, the read is
 * tracked, and a change to that holder recomposes the caller.
 */
private fun getDobText(source: State<String>): String? = source.value

private fun isCarrierDropdownOpen(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing the flag recomposes PatientDetailsScreen, which then composes or drops the carrier
 * sheet.
 */
private fun applyCarrierDropdownOpen(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}

private fun isPlanDropdownOpen(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing the flag recomposes PatientDetailsScreen, which then composes or drops the plans sheet.
 */
private fun applyPlanDropdownOpen(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}

private fun getInsuranceCarriers(source: State<List<InsuranceCarrierUI>>): List<InsuranceCarrierUI> = source.value

private fun getTimeSlot(source: State<TimeSlotUI>): TimeSlotUI? = source.value

/**
 * A null department also hides the virtual care acknowledgement row.
 */
private fun getDepartment(source: State<DepartmentUI?>): DepartmentUI? = source.value

private fun getFlagValue(source: State<Boolean>): Boolean = source.value

private fun getProvider(source: State<ProviderUI?>): ProviderUI? = source.value

/**
 * A value of -1 or lower leaves the gender label empty.
 */
private fun getGenderIndex(source: State<Int>): Int = source.value

/**
 * A null gender becomes an empty string, which makes PatientDetailsScreen fall back to the
 * placeholder item.
 */
private fun getGenderText(source: State<String?>): String = source.value.orEmpty()

private fun getGenderOptions(source: State<List<String>>): List<String> = source.value

/**
 * True selects the clickable plan input; false gives the read-only empty field.
 */
private fun isPlanSelectable(source: State<Boolean>): Boolean = source.value

private fun getInsurancePlans(source: State<List<InsurancePlanUI>>): List<InsurancePlanUI> = source.value

/**
 * Either this flag or the unavailable flag being true shows the time-slot error dialog.
 */
private fun isExpiredSlot(source: State<Boolean>): Boolean = source.value

/**
 * Besides showing the dialog, this flag also picks the unavailable title over the expired one.
 */
private fun isUnavailableSlot(source: State<Boolean>): Boolean = source.value
