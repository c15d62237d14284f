/*
 * Holds composable lambdas as vals on a singleton object, so they are built once and the same
 * instances are reused. They provide a lazy-list spacer and a content lambda that renders
 * RealAgeTestResultsListScreen from mock screen state.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Singleton instances for [RealAgeTestResultsListScreen].
 */
object RealAgeTestResultsListScreenSingletons {
    /**
     * Height is getDimens().itemSpacing, read each time the spacer composes.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(getDimens().itemSpacing))
    }

    val resultsContentLambda: @Composable () -> Unit = {
        val screenState = provideMockRealAgeTestScreenState()

        RealAgeTestResultsListScreen(
            screenState.recommendations.value,
            screenState.onRecommendationSelected,
            screenState.onTakeTestCTA
        )
    }
}
