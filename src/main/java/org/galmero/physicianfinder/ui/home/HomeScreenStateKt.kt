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
        searchJob = searchJob.collectAsStateWithLifecycle(),
        loadingState = loadingState.collectAsStateWithLifecycle(),
        searchQuery = searchQuery.collectAsStateWithLifecycle(""),
        featuredProviders = featuredProviders.collectAsStateWithLifecycle(),
        busy = busy.collectAsStateWithLifecycle(),
        quickNavigationLinks = quickNavigationLinks.collectAsStateWithLifecycle(),
        featuredProviderCards = featuredProviderCards.collectAsStateWithLifecycle(),
        recentSearches = recentSearches.collectAsStateWithLifecycle(),
        articleTips = articleTips.collectAsStateWithLifecycle(),
        hasError = hasError.collectAsStateWithLifecycle(),
        authLoadingFlow = authLoadingFlow.collectAsStateWithLifecycle(),
        checkOneLinkFlow = checkOneLinkFlow.collectAsStateWithLifecycle(),
        loading = loading.collectAsStateWithLifecycle(),
        getLoginEnabled = loginEnabled.collectAsStateWithLifecycle(),
        isVirtualCare = isVirtualCare.collectAsStateWithLifecycle(),
        isNativeSchedulingEnabled = isNativeSchedulingEnabled.collectAsStateWithLifecycle(),
        onEvent = this::onEvent
    )
