/*
 * Draws the prenatal toolbar from PrenatalCareToolbarState and reports every click back only
 * through state.onEvent as a PrenatalCareToolbarEvent. It keeps no state of its own except the
 * calendar dialog's show/hide handle. Menu visibility, the due date, the language list and the
 * picker flag all come from the state, so a click changes the screen only once the receiver
 * updates those values. The calendar dialog sits after the row, and an effect keyed on the picker
 * flag opens and closes it.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent
import org.galmero.physicianfinder.compose.util.applyCommonModifiers
import org.galmero.physicianfinder.compose.util.formatDate
import org.galmero.physicianfinder.compose.widgets.calendar.GalmeroCalendarPickerDialog
import java.time.LocalDate

/**
 * The prenatal screens' toolbar: the title and a menu button. The menu (open while isMenuExpanded)
 * shows the due date with add/edit and remove, the content languages when they can be picked, and
 * the way back to the app; the due date picker is shown while showCalendarPicker.
 */
@Composable
fun PrenatalCareToolbar(state: PrenatalCareToolbarState) {
    // The row is only the visible bar, with the toolbar height and side padding from getDimens;
    // the calendar dialog is emitted after it, not inside it.
    Row(
        modifier = Modifier
            .applyCommonModifiers()
            .fillMaxWidth()
            .height(getDimens().toolbarHeight)
            .padding(horizontal = getDimens().contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the menu button leaves, which keeps the button
        // at the row's end.
        Text(
            text = state.title.value,
            style = GalmeroTypography.titleMedium.copy(color = GalmeroColorPalette.toolbarContentColor),
            modifier = Modifier.weight(1f),
        )
        // The Box is the DropdownMenu's parent, so the menu opens anchored at the button.
        Box {
            IconButton(onClick = { state.onEvent(PrenatalCareToolbarEvent.ToolbarMenuToggleEvent) }) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.cd_toggle_language))
            }
            // Both the button and the menu's dismiss request send the same toggle event, so
            // closing the menu depends on the receiver flipping isMenuExpanded; nothing here sets
            // it.
            DropdownMenu(
                expanded = state.isMenuExpanded.value,
                onDismissRequest = { state.onEvent(PrenatalCareToolbarEvent.ToolbarMenuToggleEvent) },
            ) {
                val dueDate = state.dueDate.value
                // When formatDate returns null, the pc_toolbar_due_date_tbd text fills the date
                // slot of the due date line.
                Text(
                    text = stringResource(
                        R.string.pc_toolbar_due_date,
                        formatDate(dueDate) ?: stringResource(R.string.pc_toolbar_due_date_tbd),
                    ),
                    modifier = Modifier.padding(horizontal = getDimens().contentPadding),
                )
                // The same item opens the picker in both cases by sending
                // BooleanToggleEvent(true); only its label depends on whether a due date exists.
                DropdownMenuItem(
                    text = {
                        Text(stringResource(if (dueDate == null) R.string.pc_toolbar_due_date_add else R.string.pc_toolbar_due_date_edit))
                    },
                    onClick = { state.onEvent(PrenatalCareToolbarEvent.BooleanToggleEvent(true)) },
                )
                // The remove item appears only when there is a due date to remove.
                if (dueDate != null) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.pc_toolbar_due_date_remove)) },
                        onClick = { state.onEvent(PrenatalCareToolbarEvent.DismissUiEvent) },
                    )
                }
                if (state.showLanguageOptions.value) {
                    HorizontalDivider()
                    Text(
                        text = stringResource(R.string.pc_language_header),
                        modifier = Modifier.padding(horizontal = getDimens().contentPadding),
                    )
                    // The event carries the list position, not the language, so the receiver must
                    // read it against the same languageOptions list shown here.
                    state.languageOptions.value.forEachIndexed { index, language ->
                        DropdownMenuItem(
                            text = { Text(language.displayLabel) },
                            onClick = { state.onEvent(PrenatalCareToolbarEvent.ToolbarLanguageSelectedEvent(index)) },
                        )
                    }
                }
                HorizontalDivider()
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.exit_to_galmero_label)) },
                    onClick = { state.onEvent(PrenatalCareToolbarEvent.DefaultUiEvent) },
                )
            }
        }
    }
    // calendarState survives recomposition; only the effect below calls show and hide on it.
    val calendarState = rememberMaterialDialogState()
    // The effect re-runs only when the flag's value changes, so the receiver must set it false
    // (for example on DateSelectedEvent) before a later true can run show again.
    LaunchedEffect(state.showCalendarPicker.value) {
        if (state.showCalendarPicker.value) calendarState.show() else calendarState.hide()
    }
    // The picker opens on the saved due date, or on today when there is none, with today passed as
    // minDate. Cancelling sends DateSelectedEvent(null) and confirming sends the chosen date, so
    // the receiver must tell a null from a pick.
    GalmeroCalendarPickerDialog(
        dialogState = calendarState,
        date = state.dueDate.value ?: LocalDate.now(),
        minDate = LocalDate.now(),
        isSelectable = true,
        onDismiss = { state.onEvent(PrenatalCareToolbarEvent.DateSelectedEvent(null)) },
        onConfirm = { state.onEvent(PrenatalCareToolbarEvent.DateSelectedEvent(it)) },
    )
}
