/*
 * Renders the password step of account creation: a password field, a confirmation field, a
 * mismatch helper and a requirements list. The composable keeps no state itself. Both fields read
 * their text from CreateAccountScreenState and send each edit through that object's callbacks, and
 * passwordMatchVisibility decides when the mismatch message shows. Both fields use
 * PasswordVisualTransformation and a Password keyboard, so the typed characters appear masked.
 */
package org.galmero.physicianfinder.compose.account.creation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.fullstory.compose.fsMask
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.GalmeroPasswordRequirements
import org.galmero.physicianfinder.compose.widgets.GalmeroEditableUserInput
import org.galmero.physicianfinder.compose.widgets.GalmeroTextFieldHelper

@Composable
fun CreatePasswordScreen(
    state: CreateAccountScreenState,
    modifier: Modifier = Modifier
) {
    // Unlike the email step, this column is padded on all sides by screenPadding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(getDimens().screenPadding)
    ) {
        // Here fsMask and the padding sit on the outer modifier, because no textFieldModifier is
        // passed. The horizontal and vertical padding calls together equal screenPadding on every
        // side. Edits go to onPasswordEntered, and the field shows whatever passwordWrapper holds.
        GalmeroEditableUserInput(
            modifier = Modifier
                .fsMask()
                .padding(horizontal = getDimens().screenPadding)
                .padding(vertical = getDimens().screenPadding)
                .fillMaxWidth(),
            inputWrapper = state.passwordWrapper.value,
            labelId = R.string.galmero_password_label,
            isPassword = true,
            valueTransform = state.onPasswordEntered,
            visualTransformation = PasswordVisualTransformation(),
            leadingInfo = Pair(Icons.Filled.Lock, stringResource(R.string.galmero_password_label)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            )
        )
        // Done on this last field calls onContinueForward, so submitting from the keyboard
        // advances the flow. Next on the first field moves focus here.
        GalmeroEditableUserInput(
            modifier = Modifier
                .fsMask()
                .padding(horizontal = getDimens().screenPadding)
                .padding(vertical = getDimens().screenPadding)
                .fillMaxWidth(),
            inputWrapper = state.passwordConfirmWrapper.value,
            labelId = R.string.galmero_password_confirm_label,
            isPassword = true,
            leadingInfo = Pair(
                Icons.Filled.Lock,
                stringResource(R.string.galmero_password_confirm_label)
            ),
            valueTransform = state.onPasswordConfirmedEntered,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                state.onContinueForward()
            })
        )
        // The message shows only when the state sets passwordMatchVisibility. Its bottom padding
        // separates it from the requirements list.
        GalmeroTextFieldHelper(
            isVisible = state.passwordMatchVisibility.value,
            text = stringResource(R.string.galmero_password_does_not_match),
            modifier = Modifier
                .padding(
                    bottom = getDimens().screenPadding
                )
        )
        // The requirements widget receives the State holders themselves rather than their current
        // values, in the order password first, then confirmation.
        GalmeroPasswordRequirements(
            stateWrapper = listOf(
                state.passwordWrapper,
                state.passwordConfirmWrapper
            ),
            modifier = Modifier
                .padding(
                    horizontal = getDimens().screenPadding
                )
        )
        // heightIn sets only a minimum, so the closing spacer is at least largeSpacing tall.
        Spacer(modifier = Modifier.heightIn(min = getDimens().largeSpacing))
    }
}
