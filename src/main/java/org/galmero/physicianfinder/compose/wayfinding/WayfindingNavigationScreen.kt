/*
 * Shows the screen for turn-by-turn wayfinding: a native map fills the screen, the current step
 * and a voice toggle sit at the top, route details sit at the bottom, and two parking dialogs can
 * appear over them. All shown data comes from WayfindingNavScreenState, and each user action goes
 * back through state.onEvent as a ParkingUiEvent, so this code holds no navigation logic. The only
 * local state is the voice flag and its label. The caller supplies the map view, and the map is
 * released when the view leaves composition.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.prinelio.map.GZMMapViewNative
import kotlinx.coroutines.flow.collectLatest
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.ParkingUiEvent
import org.galmero.physicianfinder.compose.util.ConfirmationDialog
import org.galmero.physicianfinder.compose.util.applySystemStatusBarPadding
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.VoiceToggleButton
import org.galmero.physicianfinder.compose.widgets.GalmeroDialog
import org.galmero.physicianfinder.compose.widgets.EdgeToEdgeBottomBarWrapper
import org.galmero.physicianfinder.compose.wayfinding.widgets.NavigationDetailLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.NavigationStepLayout
import timber.log.Timber

/**
 * The caller supplies mapView and creates and owns it. When mapView is null, the overlays draw
 * over an empty Box.
 */
@Composable
fun WayfindingNavigationScreen(
    modifier: Modifier = Modifier,
    mapView: GZMMapViewNative? = null,
    state: WayfindingNavScreenState,
) {

    // This is seeded once from state.voiceEnabled. remember has no key, so later changes to
    // state.voiceEnabled do not reach it. After the first composition, only the toggle button
    // changes it.
    val voiceState = remember {
        mutableStateOf(state.voiceEnabled.value)
    }

    val labelState = remember {
        mutableStateOf("Toggle Voice")
    }

    val openParkingDialogs = state.arrivedAtParking

    val parkingCleared = state.parkingClearedConfirmed

    // The key is the remembered MutableState object, which stays the same on every recomposition,
    // so this effect starts only once. snapshotFlow emits each time voiceState.value changes, and
    // the label follows. For example, switching the toggle to false sets the label to the OFF
    // text.
    LaunchedEffect(voiceState) {
        snapshotFlow { voiceState.value }.collectLatest { enabled ->
            labelState.value =
                if (enabled) "Toggle Voice - ON"
                else "Toggle Voice - OFF"
        }
    }

    // The dialog shows for as long as arrivedAtParking is true, so only the state holder can close
    // it by clearing that flag. Dismissing the dialog and pressing cancel both send OnExit.
    if (openParkingDialogs.value) {
        GalmeroDialog(
            onDismissRequest = remember(state) {
                { state.onEvent(ParkingUiEvent.OnExit) }
            }
        ) {
            // Confirming sends OnClearParking. The second dialog shows only when
            // parkingClearedConfirmed becomes true.
            ConfirmationDialog (
                title = R.string.wayfinding_parking_leaving_title,
                content = R.string.wayfinding_parking_clear_message,
                image = R.drawable.parking_active_image,
                positiveText = R.string.wayfinding_positive_confirm_clear_parking,
                negativeText = R.string.wayfinding_parking_negative,
                onConfirm = remember(state) { { state.onEvent(ParkingUiEvent.OnClearParking) } },
                onCancel = remember(state) { { state.onEvent(ParkingUiEvent.OnExit) } },
                )
        }
    }

    // This dialog is separate from the first one, so both can show at once if both flags are true.
    // Dismissing and pressing OK send the same OnConfirmParkingCleared event.
    if (parkingCleared.value) {
        GalmeroDialog(
            onDismissRequest = remember(state) { { state.onEvent(ParkingUiEvent.OnConfirmParkingCleared) } }
        ) {
            ConfirmationDialog(
                title = R.string.wayfinding_parking_spot_removed_title,
                image = R.drawable.parking_inactive_image,
                positiveText = R.string.ok,
                onConfirm = remember(state) { { state.onEvent(ParkingUiEvent.OnConfirmParkingCleared) } },
                backGroundTint = GalmeroColorPalette.white,
            )
        }
    }

        // The whole map and overlay tree is passed here together with state.isLoading.
        toggleLoadingComposable(state.isLoading) {
            EdgeToEdgeBottomBarWrapper(
                color = Color.Transparent,
            ) {
                Box(
                    modifier = modifier.fillMaxSize()
                ) {

                    if (mapView != null) {
                        // The factory returns the existing mapView instead of building a new one,
                        // so the caller's map instance is put into the layout as it is.
                        AndroidView(
                            factory = { mapView },
                            modifier = Modifier.fillMaxSize(),
                            onRelease = {
                                // Release the native map when the view leaves the composition
                                try {
                                    Timber.d("AndroidView::onRelease...")
                                    // The exception is logged and dropped, so an error from the
                                    // native release does not break disposal of the composition.
                                    mapView.release()
                                } catch (ex: Exception) {
                                    Timber.d("AndroidView::onRelease...")
                                }
                            },
                            update = { view ->
                                Timber.d("AndroidView::update...")
                            }
                        )
                    }

                    // Current navigation step and voice toggle at the top
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .applySystemStatusBarPadding(),
                    ) {
                        // The top column is empty while navigationalDirections is null. That hides
                        // both the step and the voice toggle, not just the step.
                        state.navigationalDirections.value?.let {
                            Column(
                                modifier = Modifier.padding(
                                    getDimens().contentSpacing
                                ),
                                verticalArrangement = Arrangement.spacedBy(
                                    getDimens().contentSpacing
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                NavigationStepLayout(
                                    step = it,
                                )

                                Row(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = getDimens().horizontalPadding
                                        )
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // isAudioEnabled reads the local voiceState, not
                                    // state.voiceEnabled, so the button shows a tap right away,
                                    // without waiting for the state holder.
                                    VoiceToggleButton(
                                        modifier = Modifier.padding(getDimens().itemPadding),
                                        isAudioEnabled = voiceState.value,
                                        onToggle = remember(state) {
                                            { enabled ->
                                                voiceState.value = enabled
                                                // The local flag is set before the event is sent, so
                                                // the label effect and the button update even if the
                                                // handler does not change state.voiceEnabled.
                                                state.onEvent(ParkingUiEvent.OnVoiceToggle(enabled))
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    }

                    // Route details appear only while navigationDetailItem is non-null. The
                    // details sit at the bottom of the same Box, layered over the map.
                    state.navigationDetailItem.value?.let {
                        Column(
                            modifier = Modifier
                                .padding(
                                    getDimens().contentSpacing
                                )
                                .align(Alignment.BottomCenter),
                            verticalArrangement = Arrangement.spacedBy(
                                getDimens().contentSpacing
                            ),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Ending navigation sends OnStop. remember(state) keeps the same
                            // lambda until a different state instance is passed in.
                            NavigationDetailLayout(
                                detail = it,
                                onEndNavigation = remember(state) { { state.onEvent(ParkingUiEvent.OnStop) } },
                            )
                        }
                    }
                }
            }
        }
    }
