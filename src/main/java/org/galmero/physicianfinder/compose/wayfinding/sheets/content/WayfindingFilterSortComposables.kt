/*
 * Provides a spacer for use between filter and sort items in a lazy list, and a preview that
 * renders WayfindingFilterSortLayout with two fixed options.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import org.galmero.physicianfinder.compose.resources.filterSortItemSpacing
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI

object WayfindingFilterSortComposables {

    /**
     * heightIn sets only a minimum, so the spacer is never shorter than filterSortItemSpacing but
     * can grow if its parent allows.
     */
    val filterSortItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.heightIn(min = getDimens().filterSortItemSpacing)
        )
    }

    /**
     * The sample list holds a selected A-Z option at zOrder 0 and an unselected Time option at
     * zOrder 1, so the preview shows both selection states.
     */
    val filterSortPreview: @Composable () -> Unit = {
        WayfindingFilterSortLayout(
            listOf(
                FilterSortOptionUI(
                    zOrder = 0,
                    name = "A-Z",
                    selected = true
                ),
                FilterSortOptionUI(
                    zOrder = 1,
                    name = "Time",
                    selected = false
                )
            )
        )
    }
}
