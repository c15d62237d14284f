/*
 * Cold flow over a nullable recommendations source: each collect subscribes to the source again
 * and wraps the downstream collector in RecommendationTitleMapper, so each source value emits one
 * category list.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeRecommendationsUI
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

class RecommendationTitlesFlow(
    private val source: Flow<RealAgeRecommendationsUI?>
) : Flow<List<ShareCareBenefitCost>> {
    override suspend fun collect(collector: FlowCollector<List<ShareCareBenefitCost>>) {
        source.collect(RecommendationTitleMapper(collector))
    }
}
