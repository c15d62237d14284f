package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * List item content for [InsurancePlansBottomSheet].
 */
object InsurancePlansItemLambda {
    /**
     * The parameter is a LazyItemScope, not a plan, and is unused. Changing listItemSpacing() in
     * the theme changes every item's size.
     */
    val Content = 
        @Composable
        { plan: LazyItemScope ->
            // Layout element whose modifier is sized from the theme dimensions; the second size keeps its default.
            Spacer(Modifier.padding(horizontal = getDimens().listItemSpacing()))
        }
}
