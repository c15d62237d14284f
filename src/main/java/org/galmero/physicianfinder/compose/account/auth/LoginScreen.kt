/*
 * Builds the login screen from a LoginScreenState: a header, the email and password inputs, then a
 * bottom block of links and the sign-in button. Taps and the keyboard Done action leave as
 * AuthUiEvent values through the state's onEvent callback, while typed text goes through the
 * separate onEmailEntered and onPasswordEntered lambdas. The composables keep no state of their
 * own beyond scroll position. They read the State values on each recomposition, so changes to the
 * wrappers or the sign-in flag redraw the screen.
 */
package org.galmero.physicianfinder.compose.account.auth

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.widgets.AccountHeader
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.AuthUiEvent
import org.galmero.physicianfinder.compose.widgets.ClickableLink
import org.galmero.physicianfinder.compose.widgets.LoginInputFields
import org.galmero.physicianfinder.compose.widgets.GalmeroButton

/**
 * Stacks the forgot-password link, the sign-in button, the new-user message and the create-account
 * link, and each of them emits its own AuthUiEvent through onEvent; the default onEvent ignores
 * every event.
 */
@Composable
fun BottomContainer(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onEvent: (AuthUiEvent) -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ClickableLink(
            modifier = Modifier.padding(bottom = getDimens().linkBottomPadding),
            text = stringResource(R.string.galmero_forgot_password),
            onClick = { onEvent(AuthUiEvent.ForgotPasswordClicked) },
        )
        GalmeroButton(
            modifier = Modifier.padding(getDimens().buttonPadding),
            enabled = isLoading,
            labelRes = R.string.galmero_sign_in,
            onClick = { onEvent(AuthUiEvent.SignInClicked) },
        )
        // Copies the shared message style and overrides colour, weight, font family and letter
        // spacing locally, so other users of messageTextStyle are unaffected.
        Text(
            text = stringResource(R.string.galmero_new_message),
            modifier = Modifier.padding(top = getDimens().textTopPadding),
            style = GalmeroTypography.messageTextStyle.copy(
                color = GalmeroColorPalette.messageTextColor,
                fontWeight = FontWeight.Normal,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em,
            ),
        )

        ClickableLink(
            modifier = Modifier.padding(bottom = getDimens().linkBottomPadding),
            text = stringResource(R.string.galmero_create_link),
            onClick = { onEvent(AuthUiEvent.CreateAccountClicked) },
        )
    }
}

@Composable
fun LoginScreen(
    state: LoginScreenState,
    modifier: Modifier = Modifier,
) {
    // This state goes only to scrollable; verticalScroll below remembers a separate ScrollState of
    // its own.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .scrollable(scrollState, Orientation.Vertical)
            .verticalScroll(rememberScrollState())
            .height(IntrinsicSize.Max),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AccountHeader(
            modifier = Modifier,
            titleResId = R.string.galmero_login_header,
            subtitleResId = R.string.galmero_login_message,
            bannerDescriptionResId = R.string.app_name,
        )
        // Reading .value here makes LoginScreen recompose whenever a wrapper changes, so the
        // fields always show the latest InputWrapper; Done sends the same SignInClicked event as
        // the button.
        LoginInputFields(
            usernameWrapper = state.emailWrapper.value,
            onUsernameChange = state.onEmailEntered,
            passwordWrapper = state.passwordWrapper.value,
            onPasswordChange = state.onPasswordEntered,
            onDone = { state.onEvent(AuthUiEvent.SignInClicked) },
        )
        // A weight of 1f gives the spacer whatever column height is left, which pushes
        // BottomContainer toward the bottom.
        Spacer(Modifier.weight(1f))
        // signInState.value is passed on as isLoading, and BottomContainer uses it as the button's
        // enabled flag.
        BottomContainer(
            modifier = Modifier.fillMaxSize(),
            isLoading = state.signInState.value,
            onEvent = state.onEvent,
        )
    }
}
