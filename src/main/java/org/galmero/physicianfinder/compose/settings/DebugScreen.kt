/*
 * Renders a debug screen whose contents come from a DebugScreenState: an optional loading
 * indicator, a scrolling list of environment, feature-flag and other debug rows, a set of action
 * buttons, and a pulse-check dialog. Each user action goes out as a DebugUiEvent through
 * state.onEvent, so these composables keep no state of their own beyond list scroll position and
 * dialog visibility. The pulse-check button sends TogglePulseCheck(true), the dialog reads
 * state.pulseCheckDialog to decide whether to show, and closing it sends TogglePulseCheck(false).
 * Each list section is added only when its list is non-empty.
 */
package org.galmero.physicianfinder.compose.settings

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.customView
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getColors
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.settings.widgets.DebugFullstorySessionUrl
import org.galmero.physicianfinder.compose.settings.widgets.DebugGozioPcaps
import org.galmero.physicianfinder.compose.settings.widgets.DebugPrenatalDueDateLayout
import org.galmero.physicianfinder.compose.settings.widgets.DebugRATReminderLayout
import org.galmero.physicianfinder.compose.settings.widgets.DebugPulseCheckItem
import org.galmero.physicianfinder.compose.settings.widgets.DebugGozioMetaDataItem
import org.galmero.physicianfinder.compose.settings.widgets.environmentItemLayout
import org.galmero.physicianfinder.compose.settings.widgets.FeatureFlagItemLayout
import org.galmero.physicianfinder.compose.settings.widgets.ToggleItemSelectionLayout
import org.galmero.physicianfinder.compose.uievents.DebugUiEvent
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugFeatureFlagItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.util.screenRoot
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator

/**
 * Shows or hides a dialog listing four API pulse-check results, following state.pulseCheckDialog
 * rather than tracking its own open flag.
 */
@Composable
private fun PulseCheckDialog(
    modifier: Modifier = Modifier,
    state: DebugScreenState,
    onDialogStateChanged: (Boolean) -> Unit = {}
) {

    // The dialog state is remembered, so the same instance survives recompositions while show()
    // and hide() below keep it in step with the screen state.
    val dialogState = rememberMaterialDialogState()

    // This runs on every recomposition, so the dialog follows whatever value
    // state.pulseCheckDialog holds at that moment.
    if (state.pulseCheckDialog.value) {
        dialogState.show()
    } else {
        dialogState.hide()
    }

    // Same as the default properties, but without the platform default width
    val defaultProperties = DialogProperties()
    // usePlatformDefaultWidth = false lets the dialog pick its own width instead of the platform's
    // default width; the other three fields are copied from a default DialogProperties so their
    // behaviour stays the same.
    val properties = DialogProperties(
        dismissOnBackPress = defaultProperties.dismissOnBackPress,
        dismissOnClickOutside = defaultProperties.dismissOnClickOutside,
        securePolicy = defaultProperties.securePolicy,
        usePlatformDefaultWidth = false
    )

    // Both close paths report false before hiding. Without that report the state flag would stay
    // true, and the next recomposition of this function would call show() again.
    MaterialDialog(
        dialogState = dialogState,
        properties = properties,
        backgroundColor = GalmeroColorPalette.surfaceColor,
        onCloseRequest = {
            onDialogStateChanged(false)
            it.hide()
        },
        buttons = {
            positiveButton(
                text = stringResource(id = R.string.done),
                onClick = {
                    onDialogStateChanged(false)
                    dialogState.hide()
                }
            )
        }
    ) {
        // The column scrolls vertically, so the explanation text plus four result rows stay
        // reachable on short screens.
        customView {
            Column(
                modifier = modifier
                    .padding(top = getDimens().spacingLarge)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(getDimens().spacingSmall)
            ) {
                // trimIndent strips the common leading whitespace of the raw string, so the text
                // starts at the left edge despite the code indentation.
                Text(
                    text = """
                        PULSE CHECK:
                        This is intended to be a quick check for api calls. This will not check every endpoint that each api offers but rather provides a simple GET call just to get a "pulse" on whether or not the api is accessible and working...
                    """.trimIndent(),
                    style = TextStyle(
                        color = GalmeroColorPalette.primaryTextColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = workSansFamily,
                        lineHeight = 22.6.sp
                    )
                )

                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = getDimens().spacingMedium)
                        .padding(horizontal = getDimens().spacingSmall),
                    thickness = getDimens().dividerThickness,
                    color = colorResource(id = R.color.separator_gray)
                )

                // Each row gets state.isAuthenticated.value as hideAuthNote, so all four rows
                // receive true when the state reports an authenticated user.
                Column(modifier = Modifier.padding(horizontal = getDimens().spacingMedium)) {
                    DebugPulseCheckItem(pulseItem = state.pcUserServiceAPIPulseCheck.value, hideAuthNote = state.isAuthenticated.value)
                    DebugPulseCheckItem(pulseItem = state.pcDASAPIPulseCheck.value, hideAuthNote = state.isAuthenticated.value)
                    DebugPulseCheckItem(pulseItem = state.pcLaborAndDeliveryAPIPulseCheck.value, hideAuthNote = state.isAuthenticated.value)
                    DebugPulseCheckItem(pulseItem = state.pcCalendarEventsAPIPulseCheck.value, hideAuthNote = state.isAuthenticated.value)
                }
            }
        }
    }
}

/**
 * Adds one entry that draws nothing, then one row per debug item, with the layout chosen by the
 * item's name.
 */
private fun LazyListScope.addDebugItems(
    items: List<DebugItem>,
    modifier: Modifier
) {
    item {

    }
    // Names are matched exactly and only three are recognised. For example, an item named
    // "DueDateMockDate" renders DebugPrenatalDueDateLayout, while any other name hits the else
    // branch and its row draws nothing.
    items(items) { item ->
        when (item.name) {
            "RATMockDate" -> DebugRATReminderLayout(modifier, item)
            "DueDateMockDate" -> DebugPrenatalDueDateLayout(modifier, item)
            "FindMyWayDurationMockToggle" -> ToggleItemSelectionLayout(item = item, icon = Icons.Filled.Info)
            else -> {}
        }
    }
}

/**
 * Adds one entry that draws nothing, then one environmentItemLayout row per environment item, each
 * given the same modifier.
 */
private fun LazyListScope.addDebugEnvironmentItems(
    items: List<DebugEnvironmentItem>,
    modifier: Modifier
) {
    item {

    }
    items(items) { item ->
        environmentItemLayout(item = item, modifier = modifier)
    }
}

/**
 * Adds a header row first, built with showHeader = true, whose click sends ShowFeatureFlagInfo,
 * then one FeatureFlagItemLayout row per flag.
 */
private fun LazyListScope.featureFlagsLayout(
    state: DebugScreenState,
    items: List<DebugFeatureFlagItem>,
    modifier: Modifier
) {
    item {
        FeatureFlagItemLayout(
            onClick = {
                state.onEvent(DebugUiEvent.ShowFeatureFlagInfo)
            },
            showHeader = true
        )
    }
    items(items) { item ->
        FeatureFlagItemLayout(modifier, item)
    }
}

/**
 * Builds the debug screen from the state. Nothing is returned, and every interaction is reported
 * through state.onEvent.
 */
@Composable
fun DebugScreen(
    state: DebugScreenState,
    modifier: Modifier = Modifier,
) {

    // The list state is remembered, so the scroll position is kept across recompositions.
    val listState = rememberLazyListState()

    Column(modifier = modifier.screenRoot()) {
        // The indicator sits above the list in the outer column and is added only while isLoading
        // is true; the list below is still composed.
        if (state.isLoading.value) {

            GalmeroLoadingIndicator(color = getColors().getPrimary())
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives the lazy list the height left over in the inner column, so it has a
            // bounded height to scroll within.
            LazyColumn(modifier = Modifier.weight(1f), state = listState) {
                // takeIf turns an empty list into null, and the let block then skips the whole
                // section. For example, empty featureFlagItems means no header row and no
                // ShowFeatureFlagInfo target.
                state.environmentItems.value.takeIf { it.isNotEmpty() }?.let {
                    addDebugEnvironmentItems(it, Modifier)
                }

                state.featureFlagItems.value.takeIf { it.isNotEmpty() }?.let {
                    featureFlagsLayout(state, it, Modifier)
                }

                state.debugItems.value.takeIf { it.isNotEmpty() }?.let {
                    addDebugItems(it, Modifier)
                }

                // From here on, items are always added after whichever sections were included,
                // whatever the list contents.
                item {
                    DebugFullstorySessionUrl(
                        enabled = state.isFullstoryCapturing.value,
                        sessionUrl = state.fullstorySessionUrl.value,
                        onEvent = state.onEvent
                    )
                }

                // The pcap checkbox, the available file names and the current selection all come
                // from state, and changes go back out through the same onEvent handler.
                item {
                    DebugGozioPcaps(
                        pcapChecked = state.isPcapSimulationEnabled.value,
                        availablePcaps = state.availablePcapFileNames.value,
                        selectedPcap = state.currentPcapFileName.value,
                        event = state.onEvent
                    )
                }

                item {
                    DebugGozioMetaDataItem(
                        filename = state.lastGozioMapDataFileDownloaded.value,
                        version = state.lastGozioMapDataFileVersionDownloaded.value,
                    )
                }

                // The five buttons below differ only in label, bottom spacing and the single event
                // each sends.
                item {
                    GalmeroButton(
    modifier = Modifier
                        .padding(bottom = getDimens().spacingMedium)
                        .padding(horizontal = getDimens().spacingLarge),
    enabled = true,
    labelRes = R.string.debug_reset_flags,
    onClick = { state.onEvent(DebugUiEvent.RestoreFeatureFlags) }
)
                }

                // This only sends TogglePulseCheck(true); the dialog appears once
                // state.pulseCheckDialog reports true on a later recomposition.
                item {
                    GalmeroButton(
    modifier = Modifier
                        .padding(bottom = getDimens().spacingMedium)
                        .padding(horizontal = getDimens().spacingLarge),
    enabled = true,
    labelRes = R.string.debug_pc_api_pulse_check,
    onClick = { state.onEvent(DebugUiEvent.TogglePulseCheck(true)) }
)
                }

                item {
                    GalmeroButton(
    modifier = Modifier
                        .padding(bottom = getDimens().spacingMedium)
                        .padding(horizontal = getDimens().spacingLarge),
    enabled = true,
    labelRes = R.string.debug_reset_user_accomplishments,
    onClick = { state.onEvent(DebugUiEvent.ResetUserAccomplishments) }
)
                }

                item {
                    GalmeroButton(
    modifier = Modifier
                        .padding(bottom = getDimens().spacingMedium)
                        .padding(horizontal = getDimens().spacingLarge),
    enabled = true,
    labelRes = R.string.debug_reset_user_recent_searches,
    onClick = { state.onEvent(DebugUiEvent.ClearRecentlySearched) }
)
                }

                // The larger bottom spacing on the last button leaves extra room at the end of the
                // list.
                item {
                    GalmeroButton(
    modifier = Modifier
                        .padding(bottom = getDimens().spacingLarge)
                        .padding(horizontal = getDimens().spacingLarge),
    enabled = true,
    labelRes = R.string.debug_force_crash,
    onClick = { state.onEvent(DebugUiEvent.ForceCrash) }
)
                }
            }
        }

        // The dialog is composed outside the lazy list, so its visibility does not depend on which
        // list items are on screen. Its close callback is turned into a TogglePulseCheck event
        // carrying the new value.
        PulseCheckDialog(
            state = state,
            onDialogStateChanged = { state.onEvent(DebugUiEvent.TogglePulseCheck(it)) }
        )
    }
}
