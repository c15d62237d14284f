/*
 * Renders a debug settings section where the user can turn pcap simulation on or off and pick one
 * pcap name from a searchable dialog. The caller owns the checked flag, the list of names and the
 * current selection. This composable keeps only local UI state, namely whether the dialog is open
 * and the search text, and reports every choice upward as a DebugUiEvent through the event
 * callback. Tapping the edit icon opens the dialog, and typing narrows the list without regard to
 * case. Tapping a name sends PcapSelected and closes the dialog, while the checkbox sends
 * TogglePcapSimulation and changes nothing itself.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.DebugUiEvent
import org.galmero.physicianfinder.compose.util.IconResource
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.GalmeroCheckBox
import org.galmero.physicianfinder.compose.widgets.GalmeroSearchView
import java.util.Locale
import androidx.compose.foundation.background

/**
 * An empty availablePcaps gives a dialog with a search field and no rows, and a null or empty
 * selectedPcap shows a fixed fallback message instead of a name.
 */
@Composable
fun DebugGozioPcaps(
    modifier: Modifier = Modifier,
    pcapChecked: Boolean = false,
    availablePcaps: List<String> = emptyList(),
    selectedPcap: String? = null,
    event: (DebugUiEvent) -> Unit = {}) {
    // Dialog visibility is remembered across recompositions, so it stays open while the parent
    // redraws, but it resets to closed if this composable leaves composition.
    var isPcapDetailsEnabled by remember { mutableStateOf(false) }
    // The MutableState object itself, not its text, is handed to GalmeroSearchView so the search
    // field can write to it. Each edit then recomposes this function and recomputes the filtered
    // list.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }
    // Filtering runs again on every recomposition and lowercases both sides with the default
    // locale. For example, search text "Ab" against ["abc.pcap", "xyz"] compares "abc.pcap" with
    // "ab" and keeps only "abc.pcap". Empty search text returns the full list unchanged.
    searchText.let {value ->
        val filteredPcaps = if (value.value.text.isEmpty()) availablePcaps else availablePcaps.filter { it.lowercase(Locale.getDefault()).contains(value.value.text.lowercase(Locale.getDefault())) }
        // Toggles the pcap selection dialog.
        val showDialog = remember { { isPcapDetailsEnabled = !isPcapDetailsEnabled } }

        // The dialog is in composition only while the flag is true. Dismissing it from outside,
        // tapping cancel, and selecting a row all call the same toggle to close it. The search
        // text is not cleared on close, so the last filter still applies when the dialog reopens.
        if (isPcapDetailsEnabled) {
            AlertDialog(
                onDismissRequest = {
                    showDialog()
                },
                confirmButton = {
                    GalmeroButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        text = stringResource(R.string.cancel),
                        onClick = {
                            showDialog()
                        },
                        isOutlined = true,
                        buttonHeight = 45.dp,
                        textStyle = GalmeroTypography.bodyLarge.copy(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = workSansFamily,
                            letterSpacing = TextUnit(0.01f, TextUnitType.Em)
                        )
                    )
                },
                title = { Text(stringResource(R.string.debug_pcap_title)) },
                text = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = getDimens().paddingLarge, vertical = getDimens().paddingMedium),
                        verticalArrangement = Arrangement.spacedBy(getDimens().paddingMedium)
                    ) {
                        // The search field is styled with a translucent black container so it
                        // stands out against the white dialog background.
                        GalmeroSearchView(
                            searchText,
                            placeholder = stringResource(R.string.debug_gozio_hint_pcaps_label),
                            containerModifier = Modifier.background(Color.Black.copy(alpha = 0.12f)),
                            modifier = Modifier.fillMaxWidth()
                        )
                        LazyColumn {
                            // Each row shows the raw name from the filtered list, and the whole
                            // row width is tappable.
                            items(filteredPcaps) { pcap ->
                                Text(pcap, modifier = Modifier.fillMaxWidth().clickable {
                                    // The event is sent before the dialog closes. The name shown
                                    // under the description changes only once the caller passes
                                    // back a new selectedPcap.
                                    event(DebugUiEvent.PcapSelected(pcap))
                                    showDialog()
                                })
                            }
                        }
                    }
                },
                containerColor = Color.White
            )
        }

        // The section stacks a header row, a description, a row showing the current selection with
        // an edit icon, and a closing divider.
        Column(modifier = modifier.padding(horizontal = getDimens().paddingMedium)) {
            Row(
                modifier = Modifier
                    .padding(horizontal = getDimens().paddingMedium)
                    .defaultMinSize(minHeight = getDimens().minRowHeight),
                horizontalArrangement = Arrangement.spacedBy(getDimens().paddingMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    IconResource.fromImageVector(Icons.Filled.Info).asPainterResource(),
                    contentDescription = "",
                    modifier = modifier
                        .size(getDimens().iconSize)
                        .padding(end = getDimens().paddingMedium),
                    tint = GalmeroColorPalette.primaryIconColor
                )
                Text(stringResource(R.string.debug_pcap_title),
                    modifier = modifier.padding(horizontal = getDimens().paddingLarge),
                    color = GalmeroColorPalette.primaryTextColor,
                    style = GalmeroTypography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium,
                        fontFamily = workSansFamily
                    )
                )
                // The checkbox always shows pcapChecked from the caller. Its callback ignores the
                // new value it receives and sends a toggle event, so the box appears to change
                // only after the parent flips pcapChecked.
                GalmeroCheckBox(text = stringResource(R.string.debug_enable_option),
                    checked = pcapChecked,
                    onCheckedChange = {
                        event(DebugUiEvent.TogglePcapSimulation)
                })
            }
            Text(stringResource(R.string.debug_pcap_description),
                modifier = modifier.padding(horizontal = getDimens().paddingLarge),
                color = GalmeroColorPalette.primaryTextColor,
                style = GalmeroTypography.bodySmall.copy(
                    fontWeight = FontWeight.Medium,
                    fontFamily = workSansFamily
                ))
            // Both null and "" fall back to the fixed message, so the row is never blank.
            val currentSelectedPcap = if (selectedPcap.isNullOrEmpty())
                "No pcap file currently selected."
            else
                selectedPcap
            Row(
                modifier = modifier
                    .padding(horizontal = getDimens().paddingLarge, vertical = getDimens().paddingMedium)
                    .defaultMinSize(minHeight = getDimens().minRowHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This icon is the only control that opens the dialog. The toggle always opens it
                // here, because the flag is false whenever the dialog is hidden.
                Icon(
                    IconResource.fromImageVector(Icons.Filled.Edit).asPainterResource(),
                    contentDescription = "",
                    modifier = modifier
                        .size(getDimens().iconSize)
                        .padding(end = getDimens().paddingMedium)
                        .clickable { showDialog() },
                    tint = GalmeroColorPalette.primaryIconColor
                )
                // This text shows either the selected name or the fallback message chosen above.
                Text(currentSelectedPcap,
                    color = GalmeroColorPalette.primaryTextColor,
                    style = GalmeroTypography.bodySmall.copy(
                        fontWeight = FontWeight.Medium,
                        fontFamily = workSansFamily
                    ))
            }
            // The divider uses the shared separator color and thickness and visually closes off
            // this section from whatever follows it.
            Divider(
                modifier = Modifier.padding(vertical = getDimens().paddingMedium),
                thickness = getDimens().dividerThickness,
                color = colorResource(R.color.separator_gray)
            )
        }
    }
}
