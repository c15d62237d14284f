package org.galmero.physicianfinder.compose.widgets

import org.galmero.physicianfinder.compose.resources.getDimens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material.icons.filled.Key
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.fullstory.compose.fsMask
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.util.InputWrapper

/**
 * Show two text fields for capturing a username and password.
 *
 * @param onDone Called when the keyboard's done action is used in the password field.
 * @param showUsernameIcon Indicates if an icon should be shown at the start of the username field.
 * @param showPasswordIcon Indicates if an icon should be shown at the start of the password field.
 * @param usernameLabel Resource Id of the label associated with the username field.
 * @param passwordLabel Resource Id of the label associated with the password field.
 * @param usernameIcon Pair containing the image and associated description for the username field.
 * @param passwordIcon Pair containing the image and associated description for the password field.
 * @param usernameTrailing Triple containing a linked image, associated description, and modifier for the username's trailing icon.
 * @param passwordTrailing Triple containing a linked image, associated description, and modifier for the password's trailing icon.
 */
@Composable
internal fun LoginInputFields(
  usernameWrapper: InputWrapper,
  onUsernameChange: (String) -> Unit = {},
  passwordWrapper: InputWrapper,
  onPasswordChange: (String) -> Unit = {},
  onDone: () -> Unit = {},
  modifier: Modifier = Modifier,
  showUsernameIcon: Boolean = true,
  showPasswordIcon: Boolean = true,
  @StringRes usernameLabel: Int = R.string.galmero_email_label,
  @StringRes passwordLabel: Int = R.string.galmero_password_label,
  usernameIcon: Pair<ImageVector, String> = Pair(
    Icons.Filled.AlternateEmail,
    stringResource(usernameLabel)
  ),
  passwordIcon: Pair<ImageVector, String> = Pair(
    Icons.Filled.Key,
    stringResource(passwordLabel)
  ),
  usernameTrailing: Triple<ImageVector, String, Modifier>? = null,
  passwordTrailing: Triple<ImageVector, String, Modifier>? = null
) {
  // The show flags override any icon passed in, so an icon given with its flag false is not shown.
  // By default each icon's description is the text of its field's label.
  val leadingUsernameIcon = if (showUsernameIcon) usernameIcon else null
  val leadingPasswordIcon = if (showPasswordIcon) passwordIcon else null

  // Fields are inset by the standard padding at the sides and by the corner radius at the top and
  // bottom.
  Column(
    modifier = modifier.padding(
      start = getDimens().padding,
      top = getDimens().cornerRadius,
      end = getDimens().padding,
      bottom = getDimens().cornerRadius
    ),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // fsMask hides the typed value from FullStory session capture. ImeAction.Next moves focus to
    // the password field, so onDone only fires from the password field. The trailing icon shows
    // only when usernameTrailing is non-null.
    GalmeroEditableUserInput(
      modifier = Modifier.fsMask().padding(getDimens().padding).fillMaxWidth(1f),
      inputWrapper = usernameWrapper,
      showTrailingIcon = usernameTrailing != null,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
      label = usernameLabel,
      onValueChange = onUsernameChange,
      leadingIcon = leadingUsernameIcon,
      trailingIcon = usernameTrailing
    )
    // PasswordVisualTransformation only masks what is displayed. passwordWrapper and
    // onPasswordChange still get the plain text. Done here is the only path to onDone.
    GalmeroEditableUserInput(
      modifier = Modifier.fsMask().padding(getDimens().padding).fillMaxWidth(1f),
      inputWrapper = passwordWrapper,
      isPassword = true,
      showTrailingIcon = passwordTrailing != null,
      visualTransformation = PasswordVisualTransformation(),
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = { onDone() }),
      label = passwordLabel,
      onValueChange = onPasswordChange,
      leadingIcon = leadingPasswordIcon,
      trailingIcon = passwordTrailing
    )
  }
}
