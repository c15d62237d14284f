/*
 * Maps each recommendations value to the non-null categories of its results, sorted with
 * ZOrderComparator; a null value or null results list emits an empty list, so every value yields a
 * list.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeRecommendationsUI
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

class RecommendationTitleMapper<T>(
    private val collector: FlowCollector<List<ShareCareBenefitCost>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as RealAgeRecommendationsUI?)
                ?.results?.mapNotNull { it.category }
                ?.sortedWith(
                    ZOrderComparator()
                ) ?: emptyList()
        )
    }
}
