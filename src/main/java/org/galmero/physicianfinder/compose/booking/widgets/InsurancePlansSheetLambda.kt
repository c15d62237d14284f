/*
 * Shows InsurancePlansBottomSheet with the list from createMockInsurancePlans, and
 * InsurancePlansBottomSheetLambdas.sheetContent calls it.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.booking.createMockInsurancePlans

/**
 * Shows [InsurancePlansBottomSheet] with mock insurance plans.
 */
object InsurancePlansSheetLambda {
    val Content = 
        @Composable
        {
            // The mock list call runs again on each recomposition, because nothing remembers it.
            InsurancePlansBottomSheet(
                plans = createMockInsurancePlans()
            )
        }
}
