/*
 * Provides reusable composable lambdas for the prenatal home list: a vertical item spacer and
 * three mock home screens built from one mock state, plain, with Spanish text, and loading.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.stateOf

object PrenatalHomeScreenSingletons {
    @JvmField
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.padding(
                vertical = getDimens().listVerticalSpacing
            )
        )
    }

    @JvmField
    val mockScreenLambda: @Composable () -> Unit = {
        PrenatalHomeScreen(
            state = MockPrenatalData.provideMockPrenatalState()
        )
    }

    @JvmField
    val spanishMockScreenLambda: @Composable () -> Unit = {
        PrenatalHomeScreen(
            state = MockPrenatalData.provideMockPrenatalState(
                "Expertos en brindar alegría",
                true
            )
        )
    }

    @JvmField
    val loadingMockScreenLambda: @Composable () -> Unit = {
        val additionalUiState = MockPrenatalData.provideMockPrenatalState()
        PrenatalHomeScreen(
            state = additionalUiState.copy(isLoading = (true).stateOf())
        )
    }
}
