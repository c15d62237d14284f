/*
 * Stores composable lambdas for lazy-list item slots and for rendering
 * PrenatalClassLocationsScreen in three states built by MockPrenatalData.screenState(): empty
 * locations, default arguments and loading.
 */
package org.galmero.physicianfinder.compose.prenatal.classes

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.prenatal.MockPrenatalData
import org.galmero.physicianfinder.compose.prenatal.PrenatalLocationClassState
import org.galmero.physicianfinder.compose.resources.getDimens

object PrenatalClassLocationsComposables {

    /**
     * A Spacer with a bare Modifier takes no space, so this item slot renders nothing visible.
     */
    val itemEmptyLambda: @Composable LazyItemScope.() -> Unit =  {
        Spacer(Modifier)
    }

    /**
     * Padding only at the bottom, so the Spacer adds listBottomPadding of height and no width.
     */
    val itemPaddedSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = getDimens().listBottomPadding))
    }

    /**
     * Only the locations list state is overridden here. The other arguments keep whatever
     * screenState supplies by default.
     */
    val emptyLocationsLambda: @Composable () -> Unit = {
        PrenatalClassLocationsScreen(
            state = MockPrenatalData.screenState(
                locationsListState = PrenatalLocationClassState.Empty,
            )
        )
    }

    val defaultLocationsLambda: @Composable () -> Unit = {
        PrenatalClassLocationsScreen(state = MockPrenatalData.screenState())
    }

    val loadingLocationsLambda: @Composable () -> Unit = {
        PrenatalClassLocationsScreen(state = MockPrenatalData.screenState(isLoading = true))
    }

}
