/*
 * Builds a single-line search field for the wayfinding sheet, with a leading icon button, a hint,
 * the text input and an optional clear button. The text lives in queryState, which a caller may
 * pass in to share it. Typing only writes into queryState, and the hint and the clear button are
 * chosen from whether its text is empty. Focus events set the local isFocused flag, which swaps
 * the magnifier for a back arrow, and are reported through onFocusChange, with onTrailingAction
 * also run on focus loss. The default onSearch, run by the keyboard Search action, hands non-empty
 * text to onQueryChange and drops focus, so onQueryChange fires on submit rather than on each
 * keystroke.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroThemeHolder
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.textHint
import org.galmero.physicianfinder.compose.util.coloredShadow

/**
 * Search bar for the wayfinding sheet.
 * Shows a magnifier when idle; switches to a back arrow while the field is focused.
 */
@Composable
fun WayfindingSearchSheetView(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    hint: String = "",
    containerHeight: Dp = 45.dp,
    containerRadius: Dp = getDimens().cornerRadius,
    containerBorderColor: Color = GalmeroColorPalette.white,
    iconTint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    clearIconTint: Color = iconTint,
    focusManager: FocusManager = LocalFocusManager.current,
    onTrailingAction: () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    queryState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    onSearch: () -> Unit = {
        if (queryState.value.text.isNotEmpty()) {
            // Submitting empty text does nothing: onQueryChange is not called and focus, with the
            // keyboard, stays.
            onQueryChange(queryState.value.text)
            // Dropping focus reaches the onFocusChanged handler below, which resets isFocused and
            // calls onTrailingAction and onFocusChange(false).
            focusManager.clearFocus()
        }
    },
    keyboardActions: KeyboardActions = KeyboardActions(onSearch = { onSearch() }),
    onClear: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {

    // Set only from the text field's focus callback; the leading icon and its content description
    // are chosen from it.
    var isFocused by remember { mutableStateOf(false) }

    // Empties the query before notifying the caller
    val clearQuery = {
        queryState.value = TextFieldValue("")
        onClear()
    }

    Column(
        modifier = modifier
    ) {
        // The 0.01 em spacing scales with font size, so 16sp text gets 0.16sp between letters; the
        // hint and the input share this style, so the hint lines up with typed text.
        val searchTextStyle = GalmeroTypography.body.copy(
            letterSpacing = TextUnit(0.01f, TextUnitType.Em)
        )
        // Modifiers apply in order: the fixed grey border uses the theme corner radius, while the
        // later border uses containerRadius and containerBorderColor, and the final 12dp
        // horizontal padding insets the Row inside both borders.
        Box(
            modifier = containerModifier
                .clipToBounds()
                .coloredShadow(
                    color = Color.Black.copy(alpha = 0.12f),
                    borderRadius = 200.dp,
                    blurRadius = 2.dp,
                    offsetY = 2.dp,
                    spread = 1.dp,
                    modifier = Modifier.padding(2.dp)
                )
                .border(1.dp, Color(0xFFBDC4CB), RoundedCornerShape(getDimens().cornerRadius))
                .fillMaxWidth()
                .height(containerHeight)
                .background(Color.Transparent)
                .border(1.dp, containerBorderColor, RoundedCornerShape(containerRadius))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Focus is always cleared before onBackClick runs, including while the magnifier
                // is shown and the field is not focused.
                IconButton(onClick = {
                    focusManager.clearFocus()
                    onBackClick()
                }) {
                    // The icon and its content description switch together, so the announced label
                    // matches what is drawn.
                    Icon(
                        imageVector =  if (isFocused)
                            Icons.AutoMirrored.Filled.ArrowBack
                        else
                            Icons.Default.Search,
                        contentDescription = if (isFocused)
                            stringResource(R.string.back)
                        else
                            stringResource(R.string.description_search_mag_glass),
                        modifier = Modifier.size(20.dp),
                        tint = iconTint
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Weight 1 gives the text area all width left after the leading button, the 8dp
                // spacer and the clear button when it is shown.
                Box(modifier = Modifier.weight(1f)) {
                    // The hint is drawn in the same Box behind the text field and only while the
                    // text is empty, so it disappears with the first typed character.
                    if (queryState.value.text.isEmpty()) {
                        Text(
                            text = hint,
                            color = textHint,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = searchTextStyle
                        )
                    }

                    // The whole TextFieldValue, cursor and selection included, is stored back into
                    // queryState; onQueryChange is not called here.
                    BasicTextField(
                        value = queryState.value,
                        onValueChange = { queryState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    isFocused = true
                                    // Callers hear of focus only after isFocused is set, so the
                                    // icon state already matches when they react.
                                    onFocusChange(true)
                                } else {
                                    isFocused = false
                                    // onTrailingAction runs before onFocusChange(false) on every
                                    // focus loss, whether caused by onSearch, the back button or
                                    // another element taking focus.
                                    onTrailingAction()
                                    onFocusChange(false)
                                }
                            },
                        textStyle = searchTextStyle.copy(color = GalmeroColorPalette.textPrimary),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                        keyboardActions = keyboardActions,
                        singleLine = true,
                        cursorBrush = SolidColor(GalmeroColorPalette.cursorColor)
                    )
                }
                // The clear button joins the Row only while text exists; when it goes, the
                // weighted text area widens to fill the gap.
                if (queryState.value.text.isNotEmpty()) {
                    // clearQuery resets text and selection, then calls onClear; it leaves focus as
                    // it is and does not call onQueryChange.
                    IconButton(onClick = clearQuery) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = stringResource(R.string.cd_wayfinding_clear_text),
                            modifier = Modifier.size(20.dp),
                            tint = clearIconTint)
                    }
                }
            }
        }
    }
}
