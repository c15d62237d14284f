/*
 * Builds the MyChart sign-in form as one scrolling column wrapped in a loading toggle. Text edits
 * go straight to the state's onUsernameEntered and onPasswordEntered callbacks. Each link, the
 * button and the keyboard done action become an AuthUiEvent sent through the single onEvent
 * handler. The screen keeps no state of its own: it reads each State's value during composition,
 * so new wrappers, a new header id or a new sign-in flag recompose it.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.widgets.AccountHeader
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.ClickableLink
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.LoginInputFields

/**
 * MyChart sign-in: the header the view model names, the username and password fields, the sign-in
 * button (enabled while the form is valid) and the forgot username / password / sign-up links.
 */
@Composable
fun MyChartLoginScreen(state: MyChartLoginScreenState) {
    // The State object itself is passed, not its value, and the whole column is the content given
    // to the toggle.
    toggleLoadingComposable(state.isLoading) {
        // With no weighted spacer or intrinsic height, unlike LoginScreen, the button follows the
        // links directly instead of being pinned to the bottom.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title id is read from a State, so the header changes whenever the state holder
            // writes another resource id; no subtitle is given.
            AccountHeader(
                titleResId = state.headerLabelState.value,
                bannerImageResId = R.drawable.mychart_logo,
                bannerDescriptionResId = R.string.app_name,
            )
            // The keyboard done action sends the same SignInClicked event as the button below.
            LoginInputFields(
                usernameWrapper = state.usernameWrapper.value,
                onUsernameChange = state.onUsernameEntered,
                passwordWrapper = state.passwordWrapper.value,
                onPasswordChange = state.onPasswordEntered,
                onDone = { state.onEvent(AuthUiEvent.SignInClicked) },
            )
            ClickableLink(
                modifier = Modifier.padding(bottom = getDimens().linkBottomPadding),
                text = stringResource(R.string.galmero_forgot_password),
                onClick = { state.onEvent(AuthUiEvent.ForgotPasswordClicked) },
            )
            // This sends a different event from the password link above, so the handler can tell
            // the two apart.
            ClickableLink(
                modifier = Modifier.padding(bottom = getDimens().linkBottomPadding),
                text = stringResource(R.string.mychart_login_forgot_username),
                onClick = { state.onEvent(AuthUiEvent.ForgotUsernameClicked) },
            )
            GalmeroButton(
                modifier = Modifier.padding(getDimens().buttonPadding),
                enabled = state.signInState.value,
                labelRes = R.string.galmero_sign_in,
                onClick = { state.onEvent(AuthUiEvent.SignInClicked) },
            )
            // A Spacer has no size of its own, so padding on all sides sets it: with spacingMedium
            // at 16dp, the gap is 32dp tall.
            Spacer(Modifier.padding(getDimens().spacingMedium))
            // This link sits last, after the gap below the sign-in button.
            ClickableLink(
                modifier = Modifier.padding(bottom = getDimens().linkBottomPadding),
                text = stringResource(R.string.galmero_create_link),
                onClick = { state.onEvent(AuthUiEvent.CreateAccountClicked) },
            )
        }
    }
}
