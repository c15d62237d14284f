/*
 * Holds two composable lambdas, each built once as an object property. One passes its lazy list
 * item scope on to the spacer item, and the other shows the mock plans sheet.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Static lambda holder for [InsurancePlansBottomSheet].
 */
object InsurancePlansBottomSheetLambdas {
    val itemContent = 
        @Composable
        { intakeItem: LazyItemScope ->
            InsurancePlansItemLambda.Content(intakeItem)
        }

    val sheetContent = 
        @Composable
        {
            InsurancePlansSheetLambda.Content()
        }


}
