/*
 * Keeps the debug screen's composable lambdas as vals on one object, so every caller shares a
 * single instance of each lambda; the content lambda renders DebugScreen from mock state.
 */
package org.galmero.physicianfinder.compose.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.settings.widgets.DebugHeaderItem
import org.galmero.physicianfinder.compose.settings.widgets.environmentItemLayout

/**
 * Holds the composable lambda instances used by the debug screen.
 */
object DebugScreenSingletons {

    /**
     * Receiver is LazyItemScope, so this can only run as a lazy list item's content.
     */
    val debugHeaderItemLambda: @Composable LazyItemScope.() -> Unit = {
        environmentItemLayout(isHeader = true)
    }

    val miscellaneousTitleLambda: @Composable LazyItemScope.() -> Unit = {
        DebugHeaderItem(label = R.string.debug_miscellaneous_title)
    }

    /**
     * Each call builds fresh state via provideMockDebugScreenState.
     */
    val debugScreenContentLambda: @Composable () -> Unit = {
        DebugScreen(
            state = provideMockDebugScreenState()
        )
    }
}
