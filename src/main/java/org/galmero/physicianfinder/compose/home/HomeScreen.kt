/*
 * Renders the home screen from HomeScreenState and sends every user action back through onEvent as
 * a HomeUiEvent. The only state kept here is whether the search field has focus. That flag picks
 * which of two lazy containers sits below the field, and it hides the top section while searching.
 * Reading a State field's value here makes the screen recompose when that field changes. The whole
 * column is handed to toggleLoadingComposable together with state.isLoading.
 */
package org.galmero.physicianfinder.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.home.widgets.FeaturedProviderCard
import org.galmero.physicianfinder.compose.home.widgets.HomeMyChartButton
import org.galmero.physicianfinder.compose.home.widgets.LatestUpdatesItemRow
import org.galmero.physicianfinder.compose.home.widgets.RecentSearchItemLayout
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.HomeUiEvent
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator
import org.galmero.physicianfinder.compose.widgets.HomeSearchField

/**
 * The home screen: the title, the search field and, while the field has focus, the recent and
 * recommended searches; otherwise the MyChart button, featured providers, quick links and latest
 * updates. Every action goes to state.onEvent.
 */
@Composable
fun HomeScreen(state: HomeScreenState) {
    // Focus lives only in this composable and is set only by HomeSearchField's onFocusChanged. The
    // ClearSearchFocus event cannot change this flag, so it flips back only when the field reports
    // that it lost focus.
    var searchFocused by remember { mutableStateOf(false) }
    val onEvent = state.onEvent
    toggleLoadingComposable(state.isLoading) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Animates the topDoctors content out of the layout while the field is focused and
            // back in once focus is lost, so the search field and the suggestions move up during a
            // search.
            AnimatedVisibility(visible = !searchFocused, content = HomeScreenComposables.topDoctors)
            // SubmitSearch is sent before ClearSearchFocus, so the event handler receives the
            // query before the request to clear focus.
            HomeSearchField(
                searchText = state.searchSuggestionHint.value,
                onValueChange = { onEvent(HomeUiEvent.SubmitSearch(it)); onEvent(HomeUiEvent.ClearSearchFocus) },
                onFocusChanged = { searchFocused = it }
            )
            // The two branches hold different lazy containers, so switching focus removes one and
            // composes the other. Each list keeps its scroll position only while its branch stays
            // on screen.
            if (searchFocused) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The recent searches header and items are skipped when there are none. The
                    // recommended header below is always shown, even over an empty list.
                    if (state.recentSearches.value.isNotEmpty()) {
                        item(content = HomeScreenComposables.recentSearchesHeader)
                        items(state.recentSearches.value) { query ->
                            RecentSearchItemLayout(text = query, onClick = { onEvent(HomeUiEvent.RecentlySearchedClicked(it)) })
                        }
                    }
                    item(content = HomeScreenComposables.recommendedSearchHeader)
                    items(state.recommendedSearches.value) { search ->
                        val title = search.title?.let { stringResource(it) }.orEmpty()
                        Text(
                            text = title,
                            style = GalmeroTypography.bodyLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onEvent(HomeUiEvent.RecommendedSearchClicked(title)) }
                                .padding(getDimens().sectionPadding)
                        )
                    }
                }
            } else {
                // A single fixed column makes the grid behave as a full-width vertical list.
                LazyVerticalGrid(columns = GridCells.Fixed(1), modifier = Modifier.fillMaxSize()) {
                    item {
                        HomeMyChartButton(
                            isSignedIn = state.showMyChartOptionAsLoggedIn.value,
                            onClick = { onEvent(HomeUiEvent.MyChartCtaClicked) }
                        )
                    }
                    item(content = HomeScreenComposables.featuredProvidersHeader)
                    // All featured providers sit inside one grid item and are composed at once by
                    // forEach, not lazily. The loading indicator replaces the whole row while
                    // loadingProviders is true.
                    item {
                        if (state.loadingProviders.value) {
                            GalmeroLoadingIndicator(size = 84)
                        } else {
                            ScrollableRow(
                                horizontalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
                                content = {
                                    state.featuredProviders.value.forEach { provider ->
                                        FeaturedProviderCard(
                                            provider = provider,
                                            showVirtualBadge = state.featureFlagVirtualVisitsEnabled.value,
                                            showAppointmentButton = state.isNativeBookingEnabled.value,
                                            isMyChartPatient = state.hasConnectedAccountForMyChart.value,
                                            onUiEvent = onEvent
                                        )
                                    }
                                }
                            )
                        }
                    }
                    item(content = HomeScreenComposables.quickLinksHeader)
                    // A quick link without an image still takes an item, but it draws nothing and
                    // cannot be clicked.
                    items(state.quickLinks.value) { link ->
                        link.image?.let { image ->
                            Image(
                                painter = painterResource(image),
                                contentDescription = link.type.displayName,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onEvent(HomeUiEvent.QuickLinkClicked(link)) }
                            )
                        }
                    }
                    item(content = HomeScreenComposables.latestUpdatesHeader)
                    // The order decides the case. While loadingUpdates is true, the loading item
                    // shows even if the article list is empty, and the empty item appears only
                    // once loading has finished with no articles.
                    when {
                        state.loadingUpdates.value -> item(content = HomeScreenComposables.latestUpdatesLoading)
                        state.latestUpdateArticles.value.isEmpty() -> item(content = HomeScreenComposables.latestUpdatesEmpty)
                        else -> items(state.latestUpdateArticles.value) { article ->
                            LatestUpdatesItemRow(item = article, onEvent = onEvent)
                        }
                    }
                }
            }
        }
    }
}
