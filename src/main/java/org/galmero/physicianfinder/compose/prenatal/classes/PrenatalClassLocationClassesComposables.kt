/*
 * Holds two reusable composable lambdas. One is a grid-item spacer padded by gridItemSpacing. The
 * other renders PrenatalClassLocationClassesScreen with the state from
 * MockPrenatalData.screenState().
 */
package org.galmero.physicianfinder.compose.prenatal.classes

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.prenatal.MockPrenatalData
import org.galmero.physicianfinder.compose.resources.getDimens

object PrenatalClassLocationClassesComposables {
    /**
     * The Spacer has no size of its own, so its size comes only from padding on every side: twice
     * gridItemSpacing in each dimension.
     */
    val itemSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(getDimens().gridItemSpacing))
    }

    val classesListLambda: @Composable () -> Unit = {
        PrenatalClassLocationClassesScreen(
            state = MockPrenatalData.screenState()
        )
    }
}
