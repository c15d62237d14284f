/*
 * Draws a pill-shaped on/off switch whose thumb can be tapped, or dragged along the track when
 * enabled is true. A local isChecked state, seeded from checked, decides which label shows, the
 * track color and the label fades. thumbOffset holds the thumb's x position in pixels and is read
 * during layout. Taps and drags write both values and report changes through onCheckedChange. An
 * effect keyed on isChecked recolors the track and animates the two label weights, and a final
 * effect moves the thumb to the start or end to match checked.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.util.conditional

/**
 * Only enabled gates dragging; the click handler is attached whatever enabled is, so with the
 * default enabled = false the switch can still be toggled by tapping.
 */
@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    thumbSize: Dp = getDimens().switchHeight,
    trackWidth: Dp = getDimens().switchWidth,
    trackHeight: Dp = thumbSize,
    onLabel: String? = null,
    offLabel: String? = null,
    labelPadding: Dp = getDimens().switchThumbPadding,
    trackCheckedColor: Color = GalmeroColorPalette.tealAccent,
    trackUncheckedColor: Color = GalmeroColorPalette.ivory,
    thumbColor: Color = Color(0xFF5F778C),
    labelColor: Color = GalmeroColorPalette.sky,
    labelUncheckedColor: Color = thumbColor,
    cornerRadius: Dp = getDimens().switchBorderWidth,
    borderWidth: Dp = cornerRadius,
    checked: Boolean = false,
    enabled: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Coroutines launched here from gesture callbacks are cancelled when the switch leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Used to turn Dp sizes into the pixel units that thumbOffset and drag deltas use.
    val density = LocalDensity.current

    // Starts at the checked color on every run; the effect on isChecked sets the right color on
    // its first pass.
    val trackColor = remember { mutableStateOf(trackCheckedColor) }
    // Thumb x position in pixels, from 0 at the start of the track to maxOffset at the end.
    val thumbOffset = remember { mutableFloatStateOf(0f) }
    // Remembered without a key, so it takes checked only once; later values of checked do not
    // change it.
    val isChecked = remember { mutableStateOf(checked) }

    // Alpha of the on label, which shows while checked; checkedLabelWeight below is the alpha of
    // the off label, so the two always aim at opposite ends.
    val uncheckedLabelWeight = remember { Animatable(if (checked) 1f else 0f) }
    val checkedLabelWeight = remember { Animatable(if (checked) 0f else 1f) }

    // Distance in pixels the thumb can travel along the track
    val maxOffset = with(density) {
        (trackWidth - thumbSize).toPx()
    }

    // Restarts whenever isChecked flips, cancelling a fade still running from the previous flip
    // before starting the 100 ms fades toward the new state.
    LaunchedEffect(isChecked.value) {
        if (!isChecked.value) {
            trackColor.value = trackUncheckedColor
            uncheckedLabelWeight.animateTo(0f, animationSpec = tween(100))
            checkedLabelWeight.animateTo(1f, animationSpec = tween(100))
        } else {
            trackColor.value = trackCheckedColor
            uncheckedLabelWeight.animateTo(1f, animationSpec = tween(100))
            checkedLabelWeight.animateTo(0f, animationSpec = tween(100))
        }
    }

    // Each delta is added to the current offset and clamped, so the thumb cannot leave the track
    // however far the finger moves.
    val draggableState = rememberDraggableState { delta ->
        val newOffset = (thumbOffset.floatValue + delta).coerceIn(0f, maxOffset)
        thumbOffset.floatValue = newOffset
        // Switch point used during the drag, separate from the snap threshold in onDragStopped.
        // With trackHeight 24dp, labelPadding 4dp and density 2, it is 56px / 2 = 28px.
        val halfway = with(density) { (trackHeight + labelPadding).toPx() } / 2
        // onCheckedChange fires at most once per crossing, because each branch first checks that
        // isChecked actually differs.
        if (thumbOffset.floatValue > halfway) {
            if (!isChecked.value) {
                isChecked.value = true
                onCheckedChange(true)
                // Launched because animateTo suspends and this drag callback cannot.
                scope.launch {
                    uncheckedLabelWeight.animateTo(1f)
                    checkedLabelWeight.animateTo(0f, animationSpec = tween(100))
                }
            }
        } else if (isChecked.value) {
            isChecked.value = false
            onCheckedChange(false)
            scope.launch {
                uncheckedLabelWeight.animateTo(0f, animationSpec = tween(100))
                checkedLabelWeight.animateTo(1f, animationSpec = tween(100))
            }
        }
    }

    // clip comes before background so the track color is cut to the rounded shape; the border is
    // drawn after, over the filled track.
    val clickableModifier = modifier
        .height(thumbSize)
        .width(trackWidth)
        .clip(RoundedCornerShape(thumbSize))
        .background(trackColor.value)
        .border(cornerRadius, thumbColor, CircleShape)
        .conditional(enabled) {
            // With trackWidth 48dp, thumbSize 24dp and density 2, maxOffset is 48px, so a release
            // past 24px snaps to the end and anything at or below snaps to the start.
            draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    // Snap the thumb to whichever end it is closer to
                    val threshold = maxOffset / 2
                    scope.launch {
                        // Moves the thumb and sets isChecked; onCheckedChange is called only when
                        // the state changes here.
                        if (thumbOffset.floatValue > threshold) {
                            // The snap is immediate, with no animation. The thumb jumps because
                            // the offset modifier reads this state.
                            thumbOffset.floatValue = maxOffset
                            if (!isChecked.value) onCheckedChange(true)
                            isChecked.value = true
                        } else {
                            thumbOffset.floatValue = 0f
                            if (isChecked.value) onCheckedChange(false)
                            isChecked.value = false
                        }
                    }
                }
            )
        }
        .clickable(
            onClick = {
                scope.launch {
                    // A tap toggles the state directly. The thumb jumps to the opposite end with
                    // no animation, and the callback always fires.
                    if (!isChecked.value) {
                        thumbOffset.floatValue = maxOffset
                        isChecked.value = true
                        onCheckedChange(true)
                    } else {
                        thumbOffset.floatValue = 0f
                        isChecked.value = false
                        onCheckedChange(false)
                    }
                }
            }
        )

    // Row gives the track its fixed height and width; the ConstraintLayout inside spans that
    // width.
    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The labels and the thumb share one layout, so the visible label sits at the end opposite
        // the thumb.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (startLabel, endLabel, thumb) = createRefs()

            // The off label shows only while unchecked. It is pinned to the track end because the
            // thumb rests at the start.
            if (!isChecked.value) {
                Text(
                    text = offLabel ?: "",
                    color = Color.Black.copy(alpha = checkedLabelWeight.value),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(end = getDimens().switchLabelPadding)
                        .constrainAs(startLabel) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            top.linkTo(parent.top)
                        }
                )
            }

            // The on label shows only while checked. It is pinned to the track start because the
            // thumb rests at maxOffset.
            if (isChecked.value) {
                Text(
                    text = onLabel ?: "",
                    color = Color.White.copy(alpha = uncheckedLabelWeight.value),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = getDimens().switchLabelPadding)
                        .constrainAs(endLabel) {
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            top.linkTo(parent.top)
                        }
                )
            }

            // The thumb has an empty constraint block, so it sits at the layout origin. Its
            // horizontal position comes only from the offset below.
            Box(
                modifier = Modifier
                    .offset {
                        // The lambda form reads thumbOffset during layout, so dragging moves the
                        // thumb without recomposing the labels.
                        IntOffset(
                            x = thumbOffset.floatValue.roundToInt(),
                            y = 0
                        )
                    }
                    .size(trackHeight)
                    .padding(labelPadding)
                    .clip(RoundedCornerShape(50))
                    .background(labelColor)
                    .border(borderWidth, labelUncheckedColor, CircleShape)
                    .constrainAs(thumb) {}
            )
        }
    }

    // Keyed on Unit, so it runs once. snapshotFlow only reports changes to state objects, and
    // checked is a plain parameter captured at this point.
    LaunchedEffect(Unit) { // Places the thumb to match the checked value on first composition
        snapshotFlow { checked }.collectLatest { isOn ->
            thumbOffset.floatValue = if (isOn) maxOffset else 0f
        }
    }
}
