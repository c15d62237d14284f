/*
 * Provides two composable lambdas for the insurance carriers UI: a spacer meant for lazy list
 * items and a bottom sheet filled with mock carriers.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.booking.createMockInsuranceCarriers
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * The first lambda runs in LazyItemScope, so it can only be placed inside lazy list item content;
 * its Spacer is at least getDimens().itemSpacing() tall, and heightIn leaves the maximum height
 * unbounded.
 */
object InsuranceCarriersSingletons {
    // region Internal Lambdas
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier
                        .heightIn(
                            min = getDimens().itemSpacing()
                        )
            )
        }

    /**
     * The sheet shows whatever createMockInsuranceCarriers returns.
     */
    internal val `lambda-2`: @Composable () -> Unit =
        {
            InsuranceCarriersBottomSheet(
                carriers =
                    createMockInsuranceCarriers()
            )
        }
    // endregion Internal Lambdas
}
