/*
 * Supplies composable lambdas for the results sheet: a filter-and-sort icon and a spacer for the
 * bottom of a lazy results list. Both read their sizes from getDimens() when they compose.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer

object ResultsSheetComposables {

    /**
     * The content description names the filter and sort action, giving the icon a spoken label for
     * accessibility.
     */
    val filterIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_bars_filter),
            contentDescription = stringResource(R.string.cd_wayfinding_filter_sort),
            modifier = Modifier.size(getDimens().filterIconSize())
        )
    }

    /**
     * The LazyItemScope receiver fits this lambda as the content of a lazy list item, where it
     * pads the bottom of the results by resultsListBottomSpacing.
     */
    val resultsItemSpacer: @Composable LazyItemScope.() -> Unit = {
        BottomInsetSpacer(
            modifier = Modifier.height(getDimens().resultsListBottomSpacing())
        )
    }
}
