package org.galmero.physicianfinder.compose.home

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.HomeUiEvent
import org.galmero.physicianfinder.compose.uimodels.home.QuickLink
import org.galmero.physicianfinder.compose.uimodels.home.RecommendedSearch
import org.galmero.physicianfinder.data.model.ArticleItem
import org.galmero.physicianfinder.data.model.FeaturedProvider

/**
 * Data class holding all observable UI states of the home screen and the event handler.
 */
data class HomeScreenState(
    val isMyChartAuthenticated: State<Boolean>,
    val isLoading: State<Boolean>,
    val searchSuggestionHint: State<String>,
    val featuredProviders: State<List<FeaturedProvider>>,
    val loadingProviders: State<Boolean>,
    val recommendedSearches: State<List<RecommendedSearch>>,
    val recentSearches: State<List<String>>,
    val quickLinks: State<List<QuickLink>>,
    val latestUpdateArticles: State<List<ArticleItem>>,
    val loadingUpdates: State<Boolean>,
    val featureFlagVirtualVisitsEnabled: State<Boolean>,
    val showRealAgeTest: State<Boolean>,
    val isAuthenticated: State<Boolean>,
    val hasConnectedAccountForMyChart: State<Boolean>,
    val showMyChartOptionAsLoggedIn: State<Boolean>,
    val isNativeBookingEnabled: State<Boolean>,
    val onEvent: (HomeUiEvent) -> Unit,
)
