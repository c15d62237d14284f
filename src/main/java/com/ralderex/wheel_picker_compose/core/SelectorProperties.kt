/*
 * Exposes the selector band's settings as four composable getters, each returning a State that the
 * picker reads during composition. DefaultSelectorProperties holds fixed constructor values and
 * wraps each one in rememberUpdatedState.
 */
package com.ralderex.wheel_picker_compose.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** How the band behind a wheel picker's selected row is drawn. */
interface SelectorProperties {
    @Composable fun enabled(): State<Boolean>

    @Composable fun shape(): State<Shape>

    @Composable fun color(): State<Color>

    @Composable fun border(): State<BorderStroke?>
}

internal class DefaultSelectorProperties(
    private val enabled: Boolean,
    private val shape: Shape,
    private val color: Color,
    private val border: BorderStroke?,
) : SelectorProperties {
    /**
     * rememberUpdatedState keeps one State per call site and sets its value again on each
     * recomposition, so new arguments show up without a new State object.
     */
    @Composable override fun enabled(): State<Boolean> = rememberUpdatedState(enabled)

    @Composable override fun shape(): State<Shape> = rememberUpdatedState(shape)

    @Composable override fun color(): State<Color> = rememberUpdatedState(color)

    @Composable override fun border(): State<BorderStroke?> = rememberUpdatedState(border)
}
