/*
 * Stand-in for the Advanced Bottom Sheet library (io.morfly.compose:advanced-bottomsheet-material3),
 * which no registry reachable here serves. Only what the wayfinding sheets call: a sheet state whose
 * stops are defined as "value at height(dp)" (visible height) or "value at offset(percent)" (distance
 * of the sheet's top from the screen's top), rebuilt on refreshValues(), and a scaffold that draws
 * the screen content with the sheet over it, dragged between its stops. Built on Compose foundation's
 * AnchoredDraggableState.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package io.morfly.compose.bottomsheet.material3

import androidx.compose.animation.core.exponentialDecay
import kotlin.math.abs
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

sealed interface SheetStop {
    data class Height(val height: Dp) : SheetStop
    data class Offset(val percent: Int) : SheetStop
}

class BottomSheetValues<T> {
    internal val stops = LinkedHashMap<T, SheetStop>()

    infix fun T.at(stop: SheetStop) {
        stops[this] = stop
    }

    fun height(height: Dp): SheetStop = SheetStop.Height(height)

    fun offset(percent: Int): SheetStop = SheetStop.Offset(percent)
}

/**
 * The stops as anchors. Foundation's own anchor map (1.7) throws when compared with one of the same
 * size but other values (a sheet state's stops swapping one value for another), so the stops are
 * compared as a plain map.
 */
private data class SheetAnchors<T>(val positions: Map<T, Float>) : DraggableAnchors<T> {
    override fun positionOf(value: T) = positions[value] ?: Float.NaN
    override fun hasAnchorFor(value: T) = value in positions
    override fun closestAnchor(position: Float) = positions.minByOrNull { abs(position - it.value) }?.key
    override fun closestAnchor(position: Float, searchUpwards: Boolean) = positions.minByOrNull {
        val delta = if (searchUpwards) it.value - position else position - it.value
        if (delta < 0) Float.POSITIVE_INFINITY else delta
    }?.key
    override fun minAnchor() = positions.values.minOrNull() ?: Float.NaN
    override fun maxAnchor() = positions.values.maxOrNull() ?: Float.NaN
    override fun forEach(block: (anchor: T, position: Float) -> Unit) = positions.forEach { (value, position) -> block(value, position) }
    override val size get() = positions.size
}

class BottomSheetState<T : Any>(
    initialValue: T,
    private val density: Density,
    private val defineValues: BottomSheetValues<T>.() -> Unit,
    confirmValueChange: BottomSheetState<T>.(T) -> Boolean,
) {
    internal var layoutHeight by mutableIntStateOf(0)
    internal val draggableState: AnchoredDraggableState<T> = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { distance -> distance * 0.5f },
        velocityThreshold = { with(density) { 125.dp.toPx() } },
        snapAnimationSpec = tween(),
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = { value -> confirmValueChange(value) },
    )

    val currentValue: T get() = draggableState.currentValue
    val targetValue: T get() = draggableState.targetValue

    /** The sheet's top, from the screen's top; before the first layout the sheet sits below the screen. */
    fun requireOffset(): Float = draggableState.offset.takeUnless { it.isNaN() } ?: layoutHeight.toFloat()

    /** Rebuilds the stops from defineValues against the current layout height. */
    fun refreshValues() {
        if (layoutHeight == 0) return
        val stops = BottomSheetValues<T>().apply(defineValues).stops
        draggableState.updateAnchors(SheetAnchors(stops.mapValues { (_, stop) ->
            when (stop) {
                is SheetStop.Height -> layoutHeight - with(density) { stop.height.toPx() }
                is SheetStop.Offset -> layoutHeight * stop.percent / 100f
            }
        }))
    }

    suspend fun animateTo(value: T) {
        draggableState.animateTo(value)
    }
}

@Composable
fun <T : Any> rememberBottomSheetState(
    initialValue: T,
    defineValues: BottomSheetValues<T>.() -> Unit,
    confirmValueChange: BottomSheetState<T>.(T) -> Boolean = { true },
): BottomSheetState<T> {
    val density = LocalDensity.current
    return remember { BottomSheetState(initialValue, density, defineValues, confirmValueChange) }
}

class BottomSheetScaffoldState<T : Any>(val sheetState: BottomSheetState<T>)

@Composable
fun <T : Any> rememberBottomSheetScaffoldState(sheetState: BottomSheetState<T>): BottomSheetScaffoldState<T> =
    remember(sheetState) { BottomSheetScaffoldState(sheetState) }

@Composable
fun <T : Any> BottomSheetScaffold(
    scaffoldState: BottomSheetScaffoldState<T>,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetContainerColor: Color = Color.White,
    sheetDragHandle: @Composable (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    val sheetState = scaffoldState.sheetState
    Box(
        modifier = modifier.fillMaxSize().onSizeChanged { size ->
            if (size.height != sheetState.layoutHeight) {
                sheetState.layoutHeight = size.height
                sheetState.refreshValues()
            }
        },
    ) {
        content(PaddingValues(0.dp))
        if (sheetState.layoutHeight > 0) {
            Column(
                modifier = Modifier
                    .offset { IntOffset(0, sheetState.requireOffset().roundToInt()) }
                    .anchoredDraggable(sheetState.draggableState, Orientation.Vertical)
                    .fillMaxWidth()
                    .background(sheetContainerColor, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            ) {
                sheetDragHandle?.invoke()
                sheetContent()
            }
        }
    }
}
