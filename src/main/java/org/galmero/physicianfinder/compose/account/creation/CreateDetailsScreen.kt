/*
 * Renders the personal-details step of account creation as a vertical form driven entirely by a
 * CreateAccountScreenState. Each input reads its current value from a state holder and sends edits
 * and focus loss back through the state's callbacks, so the screen keeps no state of its own. The
 * middle-name input replaces its "add" row only once the state's visibility flag is set. Date of
 * birth is a clickable input that hands control to a state callback, and gender is a dropdown that
 * starts with a placeholder entry. Every personal field is wrapped in fsMask.
 */
package org.galmero.physicianfinder.compose.account.creation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsMask
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.LightGrey
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.util.MaskVisualTransformation
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.widgets.GalmeroEditableUserInput
import org.galmero.physicianfinder.compose.widgets.GalmeroClickableInput
import org.galmero.physicianfinder.compose.widgets.LabeledDropdown

/**
 * The caller's modifier is applied only to the outer Column; inner rows and inputs build on fresh
 * modifiers below.
 */
@Composable
fun CreateDetailsScreen(
    state: CreateAccountScreenState,
    modifier: Modifier = Modifier,
){
    // Shared outer spacing for every editable input: large padding left and right, medium padding
    // above and below each field.
    val paddingModifier = Modifier
        .padding(horizontal = getDimens().largePadding())
        .padding(top = getDimens().mediumPadding(), bottom = getDimens().mediumPadding())
    // Adds full width on top of the shared padding, for the date, dropdown, info row and spacer.
    // The text inputs get full width through their own textFieldModifier instead.
    val fullWidthModifier = paddingModifier.fillMaxWidth(1f)
    Column(modifier = modifier
        .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        GalmeroEditableUserInput(
            modifier = paddingModifier,
            textFieldModifier = Modifier
                .fsMask()
                .fillMaxWidth()
                .onFocusChanged {
                    // Only the change to unfocused is reported, so the state learns the user has
                    // left the field. This is separate from the per-edit updates sent through
                    // onFirstNameEntered.
                    if (!it.hasFocus) {
                        state.onFirstNameFocusLost()
                    }
                },
            inputWrapper = state.firstNameWrapper.value,
            label = R.string.galmero_first_name,
            onValueChange = state.onFirstNameEntered,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            showErrorMessage = true,
            errorMessage = stringResource(
                id = R.string.invalid_non_alpha_character, formatArgs = arrayOf(
                    stringResource(id = R.string.invalid_field_first_name)
                )
            ))
        // This block and the next use opposite values of middleNameVisible, so only one of the add
        // row or the middle-name input is shown at a time. Flipping the flag animates one out and
        // the other in.
        AnimatedVisibility(visible = !state.middleNameVisible.value) {
            Row(
                modifier = paddingModifier
                    .clickable { state.onMiddleNameAddClick() }
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = getDimens().smallPadding())
                        .size(getDimens().defaultIconSize(), getDimens().defaultIconSize()),
                    tint = LightGrey
                )
                // The text gets medium top padding while the icon gets small top padding, which
                // offsets the two vertically within the row.
                Text(
                    modifier = Modifier
                        .padding(
                            start = getDimens().mediumPadding(), top = getDimens().mediumPadding()
                        )
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.galmero_add_middle_name),
                    color = LightGrey,
                    style = TextStyle(
                        fontFamily = workSansFamily,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Normal,
                        fontSize = 14.sp,
                    )
                )
            }
        }
        AnimatedVisibility(visible = state.middleNameVisible.value) {
            GalmeroEditableUserInput(
                modifier = paddingModifier,
                textFieldModifier = Modifier
                    .fsMask()
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Same blur handling as the first name, but reported through
                        // onMiddleNameFocusLost. It can only fire while the field is visible.
                        if (!it.hasFocus) {
                            state.onMiddleNameFocusLost()
                        }
                    },
                inputWrapper = state.middleNameWrapper.value,
                label = R.string.galmero_middle_name,
                onValueChange = state.onMiddleNameEntered,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                showErrorMessage = true,
                errorMessage = stringResource(
                    id = R.string.invalid_non_alpha_character, formatArgs = arrayOf(
                        stringResource(id = R.string.invalid_field_middle_name)
                    )
                )
            )
        }
        GalmeroEditableUserInput(
            modifier = paddingModifier,
            textFieldModifier = Modifier
                .fsMask()
                .fillMaxWidth()
                .onFocusChanged {
                    if (!it.hasFocus) {
                        // Reports leaving the last-name field. Edits arrive separately through
                        // onLastNameEntered.
                        state.onLastNameFocusLost()
                    }
                },
            inputWrapper = state.lastNameWrapper.value,
            label = R.string.galmero_last_name,
            onValueChange = state.onLastNameEntered,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            showErrorMessage = true,
            errorMessage = stringResource(
                id = R.string.invalid_non_alpha_character, formatArgs = arrayOf(
                    stringResource(id = R.string.invalid_field_last_name)
                )
            )
        )
        GalmeroEditableUserInput(
            modifier = paddingModifier,
            textFieldModifier = Modifier
                .fsMask()
                .fillMaxWidth()
                .onFocusChanged {
                    if (!it.hasFocus) {
                        state.onPhoneFocusLost()
                    }
                },
            inputWrapper = state.phoneWrapper.value,
            label = R.string.galmero_phone_number,
            visualTransformation = MaskVisualTransformation(mask = "(###) ###-##################"),
            onValueChange = state.onPhoneEntered,
            leadingIcon = Pair(Icons.Default.Phone, stringResource(id = R.string.galmero_phone_number)),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
        )
        GalmeroEditableUserInput(
            modifier = paddingModifier,
            textFieldModifier = Modifier
                .fsMask()
                .fillMaxWidth()
                .onFocusChanged {
                    if (!it.hasFocus) {
                        state.onZipFocusLost()
                    }
                },
            inputWrapper = state.zipWrapper.value,
            label = R.string.galmero_zip_code,
            onValueChange = state.onZipEntered,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
        )
        GalmeroClickableInput(
            modifier = fullWidthModifier
                .fsMask(),
            labelResId = R.string.galmero_dob,
            imageVector = Icons.Default.DateRange,
            onClick = state.onDobEntered,
            stateHolder = (state.onDobSelected.value ?: "").stateOf(),
        )
        LabeledDropdown(
            modifier = fullWidthModifier
                .fsMask(),
            floatingLabel = stringResource(id = R.string.galmero_gender),
            // The placeholder option comes first, followed by the available genders
            options = listOf(
                stringResource(id = R.string.galmero_select_an_option)
            ) + state.gendersList.value,
            onSelection = state.onGenderEntered
        )
        // Centers the explanatory label and its info icon together. Only the icon responds to
        // clicks.
        Row(
            modifier = fullWidthModifier
                .padding(
                    top = getDimens().largePadding(),
                ),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.galmero_why_we_collect_label),
                color = GalmeroColorPalette.purple500.copy(alpha = 0.80f),
                fontFamily = workSansFamily
            )
            // Padding sits outermost and clickable innermost, so the touch target is just the
            // icon's sized area. The large horizontal padding around it does not respond to taps.
            Icon(
                modifier = Modifier
                    .padding(horizontal = getDimens().largePadding())
                    .size(getDimens().defaultIconSize(), getDimens().defaultIconSize())
                    .align(Alignment.CenterVertically)
                    .clickable { state.onWhyCollectClick() },
                imageVector = Icons.Outlined.Info,
                contentDescription = "",
                tint = GalmeroColorPalette.purple500.copy(
                    alpha = 0.80f
                )
            )
        }
        // Reserves at least extra-large padding of empty height below the form. It also inherits
        // the shared horizontal and vertical padding through fullWidthModifier.
        Spacer(modifier = fullWidthModifier.heightIn(min = getDimens().defaultExtraLargePadding()))
    }
}
