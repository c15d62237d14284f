/*
 * Draws a single-line search box on a full-width row and keeps what the user types in its own
 * remembered state. The caller's searchText is shown only as placeholder text and is never loaded
 * into the field. Typing changes only the local text, and the caller's onValueChange gets the
 * current text only when the keyboard's Send action fires. Focus changes go out through
 * onFocusChanged. Accessibility descriptions switch on whether anything has been typed: an editing
 * description while there is text, and the formatted suggestion while the field is empty.
 */
package org.galmero.physicianfinder.compose.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.util.conditional

/**
 * searchText fills the placeholder, not the field's value. onValueChange is called once per Send
 * press, with the whole typed string, not on each keystroke. onFocusChanged receives the field's
 * isFocused flag on every focus event the modifier reports.
 */
@Composable
fun HomeSearchField(
    modifier: Modifier = Modifier,
    searchText: String = "",
    onValueChange: (String) -> Unit = {},
    cornerRadius: Dp = getDimens().cornerRadius,
    icon: ImageVector = Icons.Filled.Search,
    focusManager: FocusManager = LocalFocusManager.current,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // Remembered so that each recomposition attaches the same requester instance to the field
    // through the focusRequester modifier.
    val focusRequester = remember {
        FocusRequester()
    }
    // Starts empty whatever searchText holds. remember keeps the typed text across recompositions
    // of this call, and the TextField reads and writes only this value.
    var text by remember { mutableStateOf("") }
    // Copies body1 and forces the palette text color to full opacity, 18 sp and the Work Sans
    // family. The placeholder reuses this style with only its color changed.
    val textStyle = getTypography().body1
        .copy(
            color = GalmeroColorPalette.textColor.copy(alpha = 1f),
            fontSize = 18.sp,
            fontFamily = workSansFamily
        )

    // The caller's modifier comes first, so full width, wrapped height and the palette background
    // are added after whatever the caller set.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(GalmeroColorPalette.backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Worked out again on each recomposition from text. With "abc" typed it is the editing
        // string resource; with nothing typed it is an empty string.
        val editingDescription =
            if (text.isNotEmpty()) stringResource(
                R.string.cd_home_search_editing_context
            ) else ""
        // Both container colors are the same gray and every border color is transparent, so
        // gaining or losing focus does not change how the box looks.
        TextField(
            value = text,
            modifier = Modifier
                .fsMask()
                .fsTag("#home_searchString")
                .fillMaxWidth()
                .onFocusChanged{ focusState ->
                    onFocusChanged(focusState.isFocused)
                }
                .focusRequester(
                    focusRequester
                )
                .align(Alignment.CenterVertically)
                .padding(
                    horizontal = getDimens().horizontalPadding,
                    vertical = getDimens().verticalPadding
                )
                .semantics {
                    // Takes the editingDescription value from the current composition, so the
                    // description follows the typed text after each recomposition.
                    contentDescription = editingDescription
                },
            onValueChange = {
                text = it
            },
            textStyle = textStyle,
            placeholder = {
                val suggestionText = stringResource(
                    R.string.cd_home_search_suggestion,
                    searchText
                )
                // The suggestion is only announced while nothing has been typed yet
                Text(modifier = Modifier.conditional(text.isEmpty()) {
                    semantics {
                        // The announced text is the suggestion resource formatted with searchText.
                        // It can differ from the plain searchText shown on screen.
                        contentDescription = suggestionText
                    }
                }, text = searchText,
                    style = textStyle
                        .copy(color = colorResource(R.color.specialty_gray))
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = icon,
                    contentDescription = ""
                )
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onSend = {
                    onValueChange(text)
                }),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = colorResource(R.color.home_search_bg_gray),
                unfocusedContainerColor = colorResource(R.color.home_search_bg_gray),
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent
            ),
            shape = RoundedCornerShape(
                cornerRadius
            )
        )
    }
}
