package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Composable lambdas for the wayfinding bottom sheets that capture no state.
 */
object WayfindingSheetLambdas {
    /**
     * Held as vals in an object, so every caller reuses the same lambda instances across
     * recompositions.
     */
    val sheetContent: @Composable () -> Unit = { WayfindingDragHandle() }

    val viewResultsButton: @Composable RowScope.() -> Unit = {
        Text("View Results")
    }

    val backToDefaultButton: @Composable RowScope.() -> Unit = {
        Text("Back to Default")
    }
}
