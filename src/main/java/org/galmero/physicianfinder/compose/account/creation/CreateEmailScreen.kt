/*
 * Renders the email step of account creation as one column: an email field, a confirmation field,
 * a mismatch helper and a terms checkbox with a privacy-policy link. The composable keeps no state
 * of its own. It reads the field contents, helper visibility and checkbox value from
 * CreateAccountScreenState and sends each edit, focus loss, toggle, link tap and Done press back
 * to that object. The state object decides whether the two emails match; this screen only shows
 * the helper when emailMatchVisibility is true.
 */
package org.galmero.physicianfinder.compose.account.creation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.fullstory.compose.fsMask
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.widgets.CheckBoxLink
import org.galmero.physicianfinder.compose.widgets.GalmeroEditableUserInput
import org.galmero.physicianfinder.compose.widgets.GalmeroTextFieldHelper

@Composable
fun CreateEmailScreen(state: CreateAccountScreenState, modifier: Modifier = Modifier) {
    // Only horizontal padding is applied to the column, while each field below adds screenPadding
    // on all its own sides.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = getDimens().screenPadding)
    ) {
        // Each edit goes through state.onEmailChanged, and the field shows emailWrapper, so what
        // appears is what the state stored rather than the raw keystrokes. ImeAction.Next with no
        // custom action lets the keyboard move focus to the confirmation field.
        GalmeroEditableUserInput(
            modifier = Modifier.padding(getDimens().screenPadding),
            textFieldModifier = Modifier
                .fsMask()
                .fillMaxWidth()
                .onFocusChanged {
                    // The callback runs on any focus change, and this check limits
                    // onEmailFocusLost to moments when the field is not focused. Validation
                    // therefore waits until the user leaves the field instead of running on every
                    // keystroke.
                    if(!it.hasFocus)
                        state.onEmailFocusLost()
                },
            inputWrapper = state.emailWrapper.value,
            labelId = R.string.galmero_email_label,
            valueTransform = state.onEmailChanged,
            leadingInfo = Pair(Icons.Filled.Email, stringResource(R.string.galmero_email_label)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            )
        )
        // This field mirrors the email field but reads emailConfirmWrapper and reports through the
        // confirm callbacks. Its Done action calls onContinueForward, so the keyboard can advance
        // the flow from the last field.
        GalmeroEditableUserInput(
            modifier = Modifier.padding(getDimens().screenPadding),
            textFieldModifier = Modifier
                .fsMask()
                .fillMaxWidth()
                .onFocusChanged {
                    if(!it.hasFocus)
                        state.onEmailConfirmFocusLost()
                },
            inputWrapper = state.emailConfirmWrapper.value,
            labelId = R.string.galmero_email_confirm_label,
            valueTransform = state.onEmailConfirmChanged,
            leadingInfo = Pair(Icons.Filled.Email, stringResource(R.string.galmero_email_confirm_label)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                state.onContinueForward()
            })
        )
        // The mismatch message appears only when the state sets emailMatchVisibility; the text
        // here is fixed.
        GalmeroTextFieldHelper(
            isVisible = state.emailMatchVisibility.value,
            text = stringResource(R.string.galmero_email_does_not_match),
        )
        // These lists each hold one entry and are built in the same order: the privacy-policy
        // phrase and its URL.
        val tosText = stringResource(R.string.galmero_agreement_tos)
        val privacyStrings = listOf(stringResource(R.string.galmero_mobile_privacy_policy))
        val urls = listOf(stringResource(R.string.galmero_mobile_privacy_policy_url))
        // The box shows agreementChecked converted with stateOf, and toggles go to
        // onAgreementChecked, so the displayed value comes from the state object.
        CheckBoxLink(
            modifier = Modifier.padding(top = getDimens().screenPadding),
            fullText = tosText,
            linkText = privacyStrings,
            annotations = urls,
            checkedState = (state.agreementChecked.value).stateOf(),
            checkChanged = state.onAgreementChecked,
            onLinkClick = state.onLinkClick
        )
        // Padding an empty Spacer on all four sides gives it twice bottomSpacing of height; for
        // example, 16 dp yields 32 dp.
        Spacer(modifier = Modifier.padding(getDimens().bottomSpacing))
    }
}
