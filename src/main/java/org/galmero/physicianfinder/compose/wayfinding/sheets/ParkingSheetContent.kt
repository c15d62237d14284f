/*
 * Renders a parking bottom sheet that slides up from the screen bottom on an anchored-drag state
 * and picks its body (an edit layout or a selection layout) from the sheet state in parkingState.
 * The sheet's measured height becomes the Hidden anchor offset, so no programmatic show or hide
 * runs until the sheet has been laid out once. The shown flag drives animated moves between
 * anchors. A user drag that settles on Hidden while shown is still true reports onDismissed. Back
 * and dismiss actions go out as ParkingLotEvent values through parkingState.onEvent.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.ParkingLotEvent
import org.galmero.physicianfinder.compose.wayfinding.WayfindingParkingSheetDataState
import org.galmero.physicianfinder.compose.wayfinding.sheets.content.ParkingEditSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.sheets.content.ParkingSelectionSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.state.SheetState

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ParkingSheetLayout(
    shown: Boolean,
    parkingState: WayfindingParkingSheetDataState,
    modifier: Modifier = Modifier,
    onHidden: () -> Unit = {},
    onDismissed: () -> Unit = {},
) {
    val density = LocalDensity.current
    val animationDurationMs = 240
    // Measured sheet height in pixels; 0 means not yet measured, and the effects below do nothing
    // until it is positive.
    val offsetPx = remember { mutableFloatStateOf(0f) }

    // Both anchors sit at 0 before measurement, so requireOffset in the offset modifier has a
    // defined value of 0 on the first frames.
    val hiddenAnchors = remember {
        DraggableAnchors { ParkingAnchor.Shown at 0f
            ParkingAnchor.Hidden at 0f }
    }

    val decayAnimationSpec = rememberSplineBasedDecay<Float>()

    // A release must travel half the anchor distance to switch anchors: with a 600 px sheet,
    // dragging 300 px down from Shown settles on Hidden. A fling faster than 400 dp/s (1000 px/s
    // at density 2.5) moves to the next anchor regardless of distance.
    val anchoredState = remember {
        AnchoredDraggableState(
            initialValue = ParkingAnchor.Hidden,
            anchors = hiddenAnchors,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 400.dp.toPx() } },
            snapAnimationSpec = tween(animationDurationMs),
            decayAnimationSpec = decayAnimationSpec,
            confirmValueChange = { true },
        )
    }

    // Records whether selection was entered from edit, so the back action can choose between
    // cancelling the edit and resetting the sheet.
    val sheetFromEditState = remember { mutableStateOf(parkingState.parkingSheetState.value == SheetState.SelectionFromEdit) }
    // True only while a programmatic animateTo runs, so the dismissal watcher can ignore anchor
    // changes it causes.
    val draggingProgrammatically = remember { mutableStateOf(false) }

    // Re-derives the from-edit flag each time the sheet state changes, since the remember above
    // reads it only once.
    LaunchedEffect(parkingState.parkingSheetState.value) {
        sheetFromEditState.value = parkingState.parkingSheetState.value == SheetState.SelectionFromEdit
    }

    // Once the sheet has been measured, the hidden anchor moves to the sheet's height.
    LaunchedEffect(offsetPx.floatValue) {
        if (offsetPx.floatValue > 0f) {
            anchoredState.updateAnchors(
                DraggableAnchors {
                    ParkingAnchor.Shown at 0f
                    ParkingAnchor.Hidden at offsetPx.floatValue
                },
            )
        }
    }

    // Restarts when shown flips or the height changes, so a show requested before measurement
    // still animates once the real anchors exist.
    LaunchedEffect(shown, offsetPx.floatValue) {
        if (offsetPx.floatValue <= 0f) return@LaunchedEffect
        draggingProgrammatically.value = true
        if (shown) {
            anchoredState.animateTo(ParkingAnchor.Shown)
        } else {
            anchoredState.animateTo(ParkingAnchor.Hidden)
        }
        draggingProgrammatically.value = false
    }

    // Keyed on shown so the collector sees the current value; a settle on Hidden counts as a user
    // dismissal only when the sheet should be shown, is measured and is not being moved
    // programmatically.
    LaunchedEffect(anchoredState, shown) {
        snapshotFlow { anchoredState.currentValue }
            .collectLatest { value ->
                if (!draggingProgrammatically.value && shown && offsetPx.floatValue > 0f && value == ParkingAnchor.Hidden) {
                    onDismissed()
                }
            }
    }

    // Only the top corners are rounded because the sheet rests against the bottom edge.
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(
        topStart = getDimens().sheetCornerRadius,
        topEnd = getDimens().sheetCornerRadius
    )

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The offset shifts the sheet down by the anchored offset (0 when Shown, its full height
        // when Hidden). Each layout writes the sheet height into offsetPx, which keys the anchor
        // and animation effects above.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, anchoredState.requireOffset().roundToInt()) }
                .anchoredDraggable(anchoredState, Orientation.Vertical)
                .onGloballyPositioned { coordinates -> offsetPx.floatValue = coordinates.size.height.toFloat() },
            shape = shape,
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = BottomSheetDefaults.Elevation,
            shadowElevation = 0.dp,
        ) {
            // Navigation-bar and IME padding keep content above system bars and the keyboard, and
            // they also add to the height that becomes the Hidden anchor.
            Column(
                    modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.spacedBy(getDimens().sheetSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    WayfindingDragHandle()
                }
                // Saved shows the edit layout, whose dismiss resets the sheet state, and both
                // selection states show the selection layout. Hidden calls onHidden directly
                // during composition, so it runs on every recomposition while the state stays
                // Hidden.
                when (parkingState.parkingSheetState.value) {
                    is SheetState.Saved -> ParkingEditSheetLayout(
                        state = parkingState,
                        onDismiss = { parkingState.onEvent(ParkingLotEvent.OnResetParkingSheetState) },
                    )

                    is SheetState.SelectionFromDefault, is SheetState.SelectionFromEdit -> {
                        ParkingSelectionSheetLayout(
                            parkingState = parkingState,
                            parkingSheetShown = shown,
                            onBackClick = {
                                if (sheetFromEditState.value) {
                                    parkingState.onEvent(ParkingLotEvent.OnCancelEditParkingLot)
                                } else {
                                    parkingState.onEvent(ParkingLotEvent.OnResetParkingSheetState)
                                }
                            },
                        )
                    }

                    is SheetState.Hidden -> onHidden.invoke()

                    else -> {}
                }
            }
        }
    }
}
