/*
 * Provides a header slot for lazy list items. It draws the same bottom-inset spacer as the grid
 * header, but takes a LazyItemScope receiver instead of LazyGridItemScope.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer

object DetailInfoSheetComposables {
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        BottomInsetSpacer(modifier = Modifier.height(getDimens().spacerSize))
    }
}
