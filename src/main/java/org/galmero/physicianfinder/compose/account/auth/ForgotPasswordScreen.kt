package org.galmero.physicianfinder.compose.account.auth

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.widgets.AccountHeader
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.widgets.GalmeroEditableUserInput
import org.galmero.physicianfinder.compose.widgets.errorIcon

/**
 * The ForgotPasswordScreen is an auth screen, showing a verification email input. A user
 * completes this screen if they forgot their password, and wish to check an email.
 *
 * @param [state] The screen's hoisted state, required for display and interaction.
 * @param [modifier] The composable's modifier, defaulted to [Modifier].
 */
@Composable
fun ForgotPasswordScreen(
    state: ForgotPasswordScreenState,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // The dimensions are looked up once and shared by every padding and size below, so spacing
    // stays consistent across the screen.
    val dimens = getDimens()

    Column {

        // the primary content of this screen is scrollable, and sized to its tallest child so the
        // weighted spacer below can push the submit button down
        Column(
            modifier = modifier
                .fillMaxSize()
                .scrollable(scrollState, Orientation.Vertical)
                .verticalScroll(rememberScrollState())
                .height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // the AccountHeader is at the top of the content
            AccountHeader(
                modifier = Modifier,
                titleResId = R.string.galmero_login_header,
                subtitleResId = R.string.galmero_forgot_password_message
            )

            // the email entry and its error message
            Column(
                modifier = Modifier
                    .padding(vertical = getDimens().spacingLarge, horizontal = getDimens().spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // the email entry, using the account provided user input
                val emailInputWrapper = state.emailWrapper.value
                // The field shows the value held in emailWrapper and reports each edit through
                // onEmailEntered. This screen keeps no copy of the text, so the shown value
                // changes only when the state holder writes a new wrapper.
                GalmeroEditableUserInput(
                    modifier = Modifier
                        .padding(getDimens().spacingMedium)
                        .fillMaxWidth(),
                    inputWrapper = emailInputWrapper,
                    label = R.string.galmero_email_label,
                    onValueChange = state.onEmailEntered,
                    leadingIcon = Icons.Filled.Email to stringResource(id = R.string.galmero_email_label)
                )

                // if there is an error related to the filled out email, the following Row is shown
                emailInputWrapper.errorIds?.firstOrNull()?.let { errorId ->

                    // the first error is shown underneath the email input, with an error icon.
                    Row(
                        modifier = Modifier.padding(
                            start = getDimens().spacingMedium,
                            top = getDimens().spacingSmall,
                            end = getDimens().spacingMedium
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The pair gives the icon and a content description, so screen readers can
                        // announce the error marker and not just the text.
                        val (icon, description) = errorIcon()
                        Icon(
                            imageVector = icon,
                            contentDescription = description,
                            modifier = Modifier.size(getDimens().spacingLarge),
                            tint = MaterialTheme.colorScheme.error
                        )
                        // This keeps a small fixed gap between the error icon and its message.
                        Spacer(modifier = Modifier.width(getDimens().spacingExtraSmall))
                        // A null or empty errorIds list skips this whole Row. Only the first id is
                        // resolved, and it must be a string resource id.
                        Text(
                            text = stringResource(id = errorId),
                            style = GalmeroTypography.bodyText.copy(
                                color = MaterialTheme.colorScheme.error,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = 0.01.em
                            )
                        )
                    }
                }
            }

            // Weight only shares the height left after the unweighted children. When the content
            // is shorter than the screen, this spacer takes the free space and pins the button to
            // the bottom. When the content is taller, it gets zero height and the button follows
            // the email block directly.
            Spacer(modifier = Modifier.weight(1f))

            // The confirmation button, at the bottom of the content.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The enabled flag reads validState.value during composition, so the button
                // recomposes whenever validity changes. It stays disabled until the state holder
                // reports a valid email.
                GalmeroButton(
    modifier = Modifier.padding(getDimens().spacingLarge),
    enabled = state.validState.value,
    labelRes = R.string.galmero_password_reset_cta,
    onClick = state.onSubmit
)
            }
        }
    }
}
