/*
 * Renders the RealAge test flow as one screen that shows a single sub-screen chosen by the current
 * value of state.composableState. The whole body is wrapped in toggleLoadingComposable, which is
 * driven by state.isLoading. Each sub-screen gets its text, numbers and callbacks directly from
 * fields of RealAgeTestScreenState, so this file holds no state of its own.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer

@Composable
fun RealAgeTestScreen(state: RealAgeTestScreenState) {
    Column {
        toggleLoadingComposable(isLoading = state.isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reading .value on a Compose State during composition subscribes this screen to
                // it, so a change of composableState recomposes it and swaps the shown sub-screen.
                when (state.composableState.value) {
                    RealAgeTestState.Landing ->
                        RealAgeTestLandingScreen(state.onTakeTestCTA, state.onLaterCTA)

                    // The difference argument is null whenever realAgeResults holds null, because
                    // compareAges is reached only through a safe call.
                    RealAgeTestState.Results -> RealAgeTestResultsScreen(
                        state.realAgeDeltaPercentage.value,
                        state.realAgeText.value,
                        state.ageDifferenceText.value,
                        state.calendarAgeText.value,
                        state.adjectiveText.value,
                        state.categories.value,
                        onCategorySelected = state.onCategorySelected,
                        onResultsUpdateRealAgeCTA = state.onResultsUpdateRealAgeCTA,
                        onResultsDoneCTA = state.onDoneCTA,
                        difference = state.realAgeResults.value?.compareAges()
                    )

                    RealAgeTestState.ResultsList -> RealAgeTestResultsListScreen(
                        results = state.recommendations.value,
                        onRecommendationSelected = state.onRecommendationSelected,
                        onTakeTestCTA = state.onDoneCTA
                    )

                    RealAgeTestState.ResultDetails -> RealAgeTestDetailsScreen(
                        state.recommendationDetails.value, state.onDoneCTA
                    )

                    // Any other state shows the loading indicator.
                    else -> toggleLoadingComposable(isLoading = (true).stateOf())
                }

                // The spacer sits after the when block inside the centered column, so it is added
                // below whichever sub-screen is shown.
                BottomInsetSpacer()
            }
        }
    }
}
