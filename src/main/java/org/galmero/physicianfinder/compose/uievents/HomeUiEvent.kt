/*
 * Lists what the home screen's widgets report as a sealed set, each event carrying the model or
 * text the widget showed. Recommended, recently searched and submitted searches all carry a bare
 * query string, so only the event type tells the source.
 */
package org.galmero.physicianfinder.compose.uievents

import org.galmero.physicianfinder.compose.uimodels.home.QuickLink
import org.galmero.physicianfinder.data.model.ArticleItem
import org.galmero.physicianfinder.data.model.FeaturedProvider

/** What the home screen's widgets send to HomeViewModel.onUiEvent. */
sealed interface HomeUiEvent {
    data class ProviderAppointmentClicked(val provider: FeaturedProvider) : HomeUiEvent

    data class ProviderMyChartAppointmentClicked(val provider: FeaturedProvider) : HomeUiEvent

    data class ArticleClicked(val article: ArticleItem) : HomeUiEvent

    /**
     * The link is nullable, so the handler must accept a click that has no link.
     */
    data class QuickLinkClicked(val link: QuickLink?) : HomeUiEvent

    data class FeaturedProviderClicked(val provider: FeaturedProvider) : HomeUiEvent

    data class RecommendedSearchClicked(val query: String) : HomeUiEvent

    data class RecentlySearchedClicked(val query: String) : HomeUiEvent

    data class SubmitSearch(val query: String) : HomeUiEvent

    data object MyChartCtaClicked : HomeUiEvent

    data object ClearSearchFocus : HomeUiEvent
}
