package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat

/**
 * Conditional toggle for whether to include the keyboard's space in the input bottom bar location
 *
 * @param includeImeSpacing whether to include the keyboard's space in the input bottom bar location
 */
@Composable
fun rememberNavBarPaddingDp(
    includeImeSpacing: Boolean = false
): Dp {
    val density = LocalDensity.current

    val actualPadding =
        when {
            // union takes the larger bottom value, so the keyboard height replaces the nav bar
            // height while the keyboard is open.
            includeImeSpacing -> {
                WindowInsets.navigationBars
                    .union(WindowInsets.ime)
                    .getBottom(density)
            }
            else -> {
                WindowInsets.navigationBars.getBottom(density)
            }
        }

    // Retains the last positive padding, used whenever the insets report 0
    var navBarPadding by rememberSaveable { mutableIntStateOf(0) }

    // Zero readings are ignored, and rememberSaveable keeps the stored value across recreation.
    LaunchedEffect(actualPadding) {
        if (actualPadding > 0) {
            navBarPadding = actualPadding
        }
    }

    val currentView = LocalView.current
    // Asks the view to dispatch insets again, so the first reading of 0 is followed by real
    // values.
    LaunchedEffect(currentView) {
        ViewCompat.requestApplyInsets(currentView)
    }

    return with(density) {
        // The inset values are in pixels. The stored value is used whenever the current reading is
        // 0, and the result is then converted to Dp.
        if (actualPadding <= 0) {
            navBarPadding
        } else {
            actualPadding
        }.toDp()
    }
}
