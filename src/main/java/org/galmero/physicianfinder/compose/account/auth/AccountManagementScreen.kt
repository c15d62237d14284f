/*
 * Renders an account form driven entirely by AccountManagementScreenState: name, phone, zip, date
 * of birth, gender, email, password with confirmation, RealAge status, and a delete-account button
 * fixed below a scrolling area. The screen keeps almost no state of its own. It reads every value
 * from the state object's observable holders, which is why it reads `.value` everywhere, and
 * reports each edit, click and focus loss back through that object's callbacks, so any change
 * there recomposes the form. The isAccountReadOnly flag runs through every field. It makes inputs
 * read-only, replaces the date and gender pickers with plain text fields, hides the middle-name,
 * password-confirmation and result-delete controls, and changes horizontal padding. Name, phone
 * and zip fields also report losing focus, so the state object learns when the user leaves each of
 * them, separately from the per-keystroke value callbacks.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.fullstory.compose.fsMask
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.MaskVisualTransformation
import org.galmero.physicianfinder.compose.util.clearFocusOnTap
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.util.trimInput
import org.galmero.physicianfinder.compose.widgets.AddTextFieldButton
import org.galmero.physicianfinder.compose.widgets.GalmeroPasswordRequirements
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.GalmeroClickableInput
import org.galmero.physicianfinder.compose.widgets.LabeledDropdown
import org.galmero.physicianfinder.compose.widgets.GalmeroEditableUserInput
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator
import org.galmero.physicianfinder.compose.widgets.GalmeroTextFieldHelper
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus

/**
 * The opt-in is needed because BringIntoViewRequester and the bringIntoViewRequester modifier used
 * for the password fields are experimental foundation APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccountManagementScreen(
    state: AccountManagementScreenState,
    modifier: Modifier = Modifier,
) {
    // Padding depends on mode: medium in read-only mode and large when editable. Because every
    // field row takes it through modifierWithPadding, switching modes shifts all rows at once.
    val horizontalPadding =
        if (state.isAccountReadOnly.value) {
            getDimens().paddingMedium
        } else {
            getDimens().paddingLarge
        }

    // This shared row modifier starts from a fresh Modifier, not the caller's modifier, so caller
    // modifiers never reach these rows. Padding calls stack, so the first-name row, which adds
    // paddingSmall on top, ends up with paddingMedium plus paddingSmall above it.
    val modifierWithPadding =
        Modifier
            .padding(horizontal = horizontalPadding)
            .padding(vertical = getDimens().paddingMedium)
            .fillMaxWidth()

    // The date picker does nothing while the account is read-only
    val onResultClicked: () -> Unit =
        if (state.isAccountReadOnly.value) {
            { }
        } else {
            // In editable mode this is the state's handler itself, and GalmeroClickableInput runs
            // it when the date-of-birth field is clicked.
            state.onDobEntered
        }

    // This is recomputed on every recomposition from the raw password text. It drives the
    // confirmation field's target state and both the mismatch and requirements panels below.
    val isPasswordNotEmpty = state.passwordWrapper.value.value.isNotEmpty()

    // remember keeps one MutableTransitionState across recompositions. It starts hidden (false),
    // so the confirmation field only animates in once the target below turns true.
    val shouldShowPasswordRequirements = remember { MutableTransitionState(false) }
    // The target is reassigned on every recomposition and AnimatedVisibility animates toward it.
    // For example, typing the first password character in editable mode flips it to true and the
    // confirmation field slides in; clearing the password or switching to read-only flips it back
    // and the field animates out.
    shouldShowPasswordRequirements.targetState = isPasswordNotEmpty && !state.isAccountReadOnly.value

    // imePadding shrinks the content by the keyboard's height, so both the scroll area and the
    // bottom delete button stay above the on-screen keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clearFocusOnTap()
            .imePadding(),
    ) {
        // The indicator is drawn as the first child of the Box, so the form Column drawn after it
        // lies above it in z-order. The form stays composed while loading is true.
        if (state.isLoading.value) {
            // The indicator receives the caller's modifier, the same one that is applied to the
            // scrolling column.
            GalmeroLoadingIndicator(modifier = modifier)
        }

        Column(modifier = Modifier.fillMaxHeight()) {
            // weight(1f) gives the scroll area all height left over after the bottom button column
            // has been measured, which keeps the delete button pinned to the bottom edge however
            // long the form grows.
            Box(modifier = Modifier.weight(1f)) {
                // The caller's modifier is applied here, on the scrolling column, and also reused
                // on the add-middle-name button and the requirements panel.
                Column(
                    modifier = modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // One requester is shared by both password fields. It is attached only to the
                    // confirmation field, yet the focus handlers of both password fields call
                    // bringIntoView, so focusing either one scrolls toward the confirmation field.
                    val bringIntoViewRequester = remember { BringIntoViewRequester() }
                    // bringIntoView is a suspend function, so the focus handlers launch it in this
                    // composition-bound scope, which is cancelled when the screen leaves
                    // composition.
                    val coroutineScope = rememberCoroutineScope()

                    // First name
                    GalmeroEditableUserInput(
                        modifier = modifierWithPadding.padding(top = getDimens().paddingSmall),
                        textFieldModifier =
                        Modifier
                            .fsMask()
                            .fillMaxWidth()
                            .onFocusChanged {
                                // Only focus loss is reported; gaining focus is ignored. The error
                                // message is built by inserting the localized field name into the
                                // shared non-alpha-character string, and the middle and last name
                                // fields repeat that pattern with their own names.
                                if (!it.hasFocus) state.onFirstNameFocusLost()
                            },
                        inputWrapper = state.firstNameWrapper.value.trimInput(),
                        labelId = R.string.galmero_first_name,
                        onValueChange = state.onFirstNameEntered,
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                        readOnly = state.isAccountReadOnly.value,
                        showErrorMessage = true,
                        errorMessage = stringResource(
                            R.string.invalid_non_alpha_character,
                            stringResource(R.string.invalid_field_first_name),
                        ),
                    )

                    // This button shows only while the middle name is hidden and the account is
                    // editable. Its click asks the state to reveal the field, and once
                    // middleNameVisible turns true the button disappears and the field below
                    // animates in.
                    AddTextFieldButton(
                        text = stringResource(id = R.string.galmero_add_middle_name),
                        modifier = modifier,
                        visible = (!state.middleNameVisible.value && !state.isAccountReadOnly.value),
                        onClick = { state.onMiddleNameAddClick() },
                    )

                    // Middle name
                    AnimatedVisibility(
                        visible = state.middleNameVisible.value,
                    ) {
                        // Visibility here depends only on middleNameVisible, so a revealed middle
                        // name still shows in read-only mode, just as a read-only input. When
                        // hidden, AnimatedVisibility removes the field from composition after the
                        // exit animation.
                        GalmeroEditableUserInput(
                            modifier = modifierWithPadding,
                            textFieldModifier =
                            Modifier
                                .fsMask()
                                .fillMaxWidth()
                                .onFocusChanged {
                                    // This follows the same focus-loss reporting as the first-name
                                    // field, so the state hears once each time the user leaves the
                                    // middle name.
                                    if (!it.hasFocus) state.onMiddleNameFocusLost()
                                },
                            inputWrapper = state.middleNameWrapper.value.trimInput(),
                            labelId = R.string.galmero_middle_name,
                            onValueChange = state.onMiddleNameEntered,
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                            readOnly = state.isAccountReadOnly.value,
                            showErrorMessage = true,
                            errorMessage = stringResource(
                                R.string.invalid_non_alpha_character,
                                stringResource(R.string.invalid_field_middle_name),
                            ),
                        )
                    }

                    // Last name
                    GalmeroEditableUserInput(
                        modifier = modifierWithPadding,
                        textFieldModifier =
                        Modifier
                            .fsMask()
                            .fillMaxWidth()
                            .onFocusChanged {
                                // The last name reports focus loss the same way and uses the same
                                // formatted error message, with the last-name string inserted.
                                if (!it.hasFocus) state.onLastNameFocusLost()
                            },
                        inputWrapper = state.lastNameWrapper.value.trimInput(),
                        labelId = R.string.galmero_last_name,
                        onValueChange = state.onLastNameEntered,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        readOnly = state.isAccountReadOnly.value,
                        showErrorMessage = true,
                        errorMessage = stringResource(
                            R.string.invalid_non_alpha_character,
                            stringResource(R.string.invalid_field_last_name),
                        ),
                    )

                    // Phone
                    GalmeroEditableUserInput(
                        modifier = modifierWithPadding,
                        textFieldModifier =
                        Modifier
                            .fsMask()
                            .fillMaxWidth()
                            .onFocusChanged {
                                // MaskVisualTransformation changes only how the number is drawn.
                                // onPhoneEntered still receives the text as typed, and the phone
                                // keyboard limits entry to dial characters.
                                if (!it.hasFocus) state.onPhoneFocusLost()
                            },
                        inputWrapper = state.phoneWrapper.value.trimInput(),
                        labelId = R.string.galmero_phone_number,
                        visualTransformation = MaskVisualTransformation("(###) ###-##################"),
                        onValueChange = state.onPhoneEntered,
                        leadingIcon = Pair(Icons.Filled.Phone, stringResource(R.string.galmero_phone_number)),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next,
                        ),
                        readOnly = state.isAccountReadOnly.value,
                    )

                    // Zip
                    GalmeroEditableUserInput(
                        modifier = modifierWithPadding,
                        textFieldModifier =
                        Modifier
                            .fsMask()
                            .fillMaxWidth()
                            .onFocusChanged {
                                // The zip field uses a number keyboard and reports focus loss like
                                // the others. Unlike the name fields, it passes no error-message
                                // arguments.
                                if (!it.hasFocus) state.onZipFocusLost()
                            },
                        inputWrapper = state.zipWrapper.value.trimInput(),
                        labelId = R.string.galmero_zip_code,
                        onValueChange = state.onZipEntered,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                        readOnly = state.isAccountReadOnly.value,
                    )

                    // Date of birth pick
                    if (state.isAccountReadOnly.value) {
                        // In read-only mode the date shows as plain read-only text instead of the
                        // clickable picker. A null date shows as an empty string.
                        GalmeroEditableUserInput(
                            modifier = modifierWithPadding.fsMask(),
                            inputWrapper = InputWrapper(state.onDobSelected.value ?: ""),
                            labelId = R.string.galmero_dob,
                            leadingIcon = Pair(Icons.Filled.DateRange, stringResource(R.string.galmero_dob)),
                            readOnly = state.isAccountReadOnly.value,
                        )
                    } else {
                        // The editable date field opens nothing itself. Clicking runs
                        // onResultClicked, which in this branch is always state.onDobEntered, and
                        // the displayed text is the selected date, or empty when none has been
                        // chosen.
                        GalmeroClickableInput(
                            modifier = modifierWithPadding.fsMask(),
                            labelResId = R.string.galmero_dob,
                            imageVector = Icons.Filled.DateRange,
                            onClick = onResultClicked,
                            stateHolder = (state.onDobSelected.value ?: "").stateOf(),
                            isEnabled = state.isAccountReadOnly.value,
                        )
                    }

                    // Gender
                    if (state.isAccountReadOnly.value) {
                        // In read-only mode the gender shows as plain text holding the raw
                        // selected value, which this code reads as a non-null string, unlike the
                        // nullable date.
                        GalmeroEditableUserInput(
                            modifier = modifierWithPadding.fsMask(),
                            inputWrapper = InputWrapper(state.onGenderSelected.value),
                            labelId = R.string.galmero_gender,
                            readOnly = state.isAccountReadOnly.value,
                        )
                    } else {
                        // isBlank treats both "" and whitespace-only values as no selection, so
                        // either one shows the hint text in the dropdown.
                        val selectionNullOrEmpty =
                            state.onGenderSelected.value.isBlank()

                        val disabledSelectionHintOption = stringResource(id = R.string.galmero_select_an_option)

                        // The hint goes at index 0, followed by the state's genders in order. For
                        // example, a gendersList of two entries A and B yields the list hint, A,
                        // B. The list is rebuilt on every recomposition.
                        val genderOptions = mutableListOf(disabledSelectionHintOption)
                        genderOptions.addAll(state.gendersList.value)

                        LabeledDropdown(
                            modifier = modifierWithPadding.fsMask(),
                            floatingLabel = stringResource(R.string.galmero_gender),
                            options = genderOptions,
                            selectedOption =
                            if (selectionNullOrEmpty) {
                                // When nothing is selected, the selected option is the same hint
                                // string placed at index 0, so the dropdown shows the hint as its
                                // current choice.
                                stringResource(R.string.galmero_select_an_option)
                            } else {
                                (state.onGenderSelected.value).stateOf().value
                            },
                            onSelection = state.onGenderEntered,
                        )
                    }

                    // Email
                    GalmeroEditableUserInput(
                        modifier = modifierWithPadding.fsMask(),
                        inputWrapper = state.emailWrapper.value,
                        labelId = R.string.galmero_email_label,
                        onValueChange = state.onEmailChanged,
                        leadingIcon = Pair(Icons.Filled.Email, stringResource(R.string.galmero_email_label)),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next,
                        ),
                        readOnly = true,
                    )

                    // Password: a read-only account shows the label text instead of the password
                    val passwordInputWrapper =
                        if (state.isAccountReadOnly.value) {
                            // In read-only mode the password text is swapped for the label string,
                            // and PasswordVisualTransformation renders it as dots. The dot count
                            // matches the label length, not the real password, and the real
                            // password is never put into the field.
                            state.passwordWrapper.value.copy(
                                value = stringResource(R.string.galmero_password_label),
                            )
                        } else {
                            // In editable mode the wrapper passes through unchanged, so the field
                            // shows and edits the real password.
                            state.passwordWrapper.value
                        }
                    // The visibility toggle and hint are shown only when editable. In read-only
                    // mode the toggle would reveal the label text instead of a password.
                    GalmeroEditableUserInput(
                        modifier = modifierWithPadding,
                        textFieldModifier =
                        Modifier
                            .fsMask()
                            .fillMaxWidth()
                            .onFocusEvent {
                                // onFocusEvent fires on every focus event, so the isFocused check
                                // limits scrolling to the moment the field gains focus. The scroll
                                // targets the confirmation field's requester, bringing the area
                                // below the password into view above the keyboard.
                                if (it.isFocused) coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            },
                        inputWrapper = passwordInputWrapper,
                        showPasswordToggle = !state.isAccountReadOnly.value,
                        showPasswordHint = !state.isAccountReadOnly.value,
                        labelId = R.string.galmero_password_label,
                        visualTransformation = PasswordVisualTransformation(),
                        onValueChange = state.onPasswordEntered,
                        leadingIcon = Pair(Icons.Filled.Lock, stringResource(R.string.galmero_password_label)),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                        ),
                        readOnly = state.isAccountReadOnly.value,
                    )

                    // If the password is not empty, show the verification field
                    AnimatedVisibility(
                        visibleState = shouldShowPasswordRequirements,
                        modifier = modifierWithPadding,
                    ) {
                        // This is the only element carrying the shared requester. Because the
                        // transition's target requires editable mode, the readOnly and toggle
                        // flags here normally evaluate to editable values while the field is
                        // shown.
                        GalmeroEditableUserInput(
                            textFieldModifier =
                            Modifier
                                .fsMask()
                                .fillMaxWidth()
                                .bringIntoViewRequester(bringIntoViewRequester)
                                .onFocusEvent {
                                    // Focusing the confirmation field scrolls it into view, which
                                    // together with imePadding keeps it clear of the keyboard.
                                    if (it.isFocused) coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                                },
                            inputWrapper = state.passwordConfirmWrapper.value,
                            showPasswordToggle = !state.isAccountReadOnly.value,
                            labelId = R.string.galmero_password_confirm_label,
                            visualTransformation = PasswordVisualTransformation(),
                            onValueChange = state.onPasswordConfirmEntered,
                            leadingIcon = Pair(
                                Icons.Filled.Lock,
                                stringResource(R.string.galmero_password_confirm_label),
                            ),
                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = KeyboardType.Password,
                                imeAction = ImeAction.Next,
                            ),
                            readOnly = state.isAccountReadOnly.value,
                        )
                    }
                    if (shouldShowPasswordRequirements.isIdle) shouldShowPasswordRequirements.currentState

                    // The mismatch message needs both conditions: the outer panel follows the same
                    // editable and non-empty rule as the confirmation field, and
                    // GalmeroTextFieldHelper then shows its text only while the state's
                    // passwordMatchVisibility is set.
                    AnimatedVisibility(
                        visible = (isPasswordNotEmpty && !state.isAccountReadOnly.value),
                        modifier = modifier.padding(horizontal = getDimens().paddingMedium),
                    ) {
                        // Raise error if passwords don't match
                        GalmeroTextFieldHelper(
                            isVisible = state.passwordMatchVisibility.value,
                            text = stringResource(R.string.galmero_password_does_not_match),
                        )
                    }
                    // The requirements panel appears under the same condition. It receives the
                    // state holders themselves rather than their `.value`, so it reads the current
                    // password on its own as the user types.
                    AnimatedVisibility(
                        visible = (isPasswordNotEmpty && !state.isAccountReadOnly.value),
                        modifier = modifierWithPadding,
                    ) {
                        Column {
                            GalmeroPasswordRequirements(
                                modifier = modifier,
                                stateWrapper =
                                listOf(
                                    state.passwordWrapper,
                                    state.passwordWrapper,
                                ),
                            )
                            // The spacer guarantees at least paddingLarge of space below the
                            // requirements before the RealAge row.
                            Spacer(modifier = Modifier.heightIn(min = getDimens().paddingLarge))
                        }
                    }

                    // The RealAge row shows the current status label as read-only text. weight(1f)
                    // lets the text take whatever width the optional delete icon leaves free.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        GalmeroEditableUserInput(
                            modifier = modifierWithPadding.fsMask().weight(1f),
                            inputWrapper = InputWrapper(state.currentRealAgeResultStatus.value.label),
                            labelId = R.string.galmero_realage_test,
                            readOnly = true,
                        )

                        // The delete-result icon is added only when the status is COMPLETE and the
                        // account is editable. For any other status, or in read-only mode, the
                        // status field fills the whole row.
                        if (state.currentRealAgeResultStatus.value == RealAgeResultStatus.COMPLETE &&
                            !state.isAccountReadOnly.value
                        ) {
                            // Clicking the icon calls the state's result-delete handler. No
                            // confirmation step is done here.
                            IconButton(
                                onClick = { state.onResultsDeleteCTA() },
                                modifier = Modifier.padding(end = getDimens().paddingLarge),
                            ) {
                                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                            }
                        }
                    }

                    // This adds extra space after the last row inside the scroll area, so the
                    // RealAge row can scroll up away from the bottom edge.
                    Spacer(Modifier.heightIn(min = getDimens().paddingExtraLarge))
                }
            }

            // This column sits outside the scrolling area and paints the palette background, so it
            // stays fixed below the form while the content above scrolls.
            Column(
                modifier = Modifier.background(GalmeroColorPalette.background),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The delete-account button is drawn in the palette's error red and passes the
                // state's onDeleteClick straight through.
                GalmeroButton(
                    modifier = Modifier.padding(getDimens().paddingLarge),
                    enabled = state.isAccountReadOnly.value,
                    labelRes = R.string.galmero_delete_account,
                    onClick = state.onDeleteClick,
                    containerColor = GalmeroColorPalette.errorRed,
                )
            }
        }
    }
}
