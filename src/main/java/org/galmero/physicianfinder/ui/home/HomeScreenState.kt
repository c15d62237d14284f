package org.galmero.physicianfinder.ui.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.home.HomeScreenState

/**
 * Maps the flows of a [HomeViewModel] to a [HomeScreenState] of lifecycle-aware states.
 */
@Composable
fun HomeViewModel.toState() =
    HomeScreenState(
        isMyChartAuthenticated = loginEnabled.collectAsStateWithLifecycle(),
        isLoading = loadingState.collectAsStateWithLifecycle(),
        searchSuggestionHint = searchQuery.collectAsStateWithLifecycle(),
        featuredProviders = featuredProviders.collectAsStateWithLifecycle(),
        loadingProviders = providersLoading.collectAsStateWithLifecycle(),
        recommendedSearches = providerCards.collectAsStateWithLifecycle(),
        recentSearches = recentSearches.collectAsStateWithLifecycle(),
        quickLinks = quickLinks.collectAsStateWithLifecycle(),
        latestUpdateArticles = articles.collectAsStateWithLifecycle(),
        loadingUpdates = articlesLoading.collectAsStateWithLifecycle(),
        featureFlagVirtualVisitsEnabled = virtualCareEnabled.collectAsStateWithLifecycle(),
        showRealAgeTest = shareCareRatEnabled.collectAsStateWithLifecycle(),
        isAuthenticated = signedIn.collectAsStateWithLifecycle(),
        hasConnectedAccountForMyChart = mychartSsoEnabled.collectAsStateWithLifecycle(),
        showMyChartOptionAsLoggedIn = loginEnabled.collectAsStateWithLifecycle(),
        isNativeBookingEnabled = nativeBookingEnabled.collectAsStateWithLifecycle(),
        onEvent = this::onUiEvent
    )
