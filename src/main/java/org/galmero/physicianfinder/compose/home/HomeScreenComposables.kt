/*
 * Holds fixed composable lambdas for the home screen: a title, section headers, loading and empty
 * placeholders for latest updates, and previews. Each header hands a string resource id to
 * HomeHeaderText with a modifier chain that fills the width, paints a background, adds padding and
 * marks the node as an accessibility heading. The receiver type of each lambda decides where it
 * can be passed: AnimatedVisibility content, lazy grid item content or lazy list item content. The
 * previews build their state with provideMockHomeScreenState.
 */
package org.galmero.physicianfinder.compose.home

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.home.widgets.HomeHeaderText
import org.galmero.physicianfinder.compose.home.widgets.HomeTitleLayout
import org.galmero.physicianfinder.compose.home.widgets.LatestUpdatesEmptyState
import org.galmero.physicianfinder.compose.resources.Ivory
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator

/** Composable content of the home screen that captures no state, shared as single instances. */
object HomeScreenComposables {

    /**
     * Only usable inside AnimatedVisibility content because of its AnimatedVisibilityScope
     * receiver; the receiver itself is not used.
     */
    val topDoctors: @Composable AnimatedVisibilityScope.() -> Unit = {
        HomeTitleLayout(Modifier.fsTag("#topDoctors"))
    }

    /**
     * Background comes before padding in the chain, so the purple fill covers the padded area as
     * well as the text.
     */
    val featuredProvidersHeader: @Composable LazyGridItemScope.() -> Unit = {
        val featuredProviders = R.string.featured_providers
        HomeHeaderText(
            Modifier
                .fsTag("#featuredProviders")
                .fillMaxWidth()
                .background(GalmeroColorPalette.purple500)
                .padding(start = getDimens().screenPadding, top = getDimens().sectionPadding)
                .semantics { heading() },
            featuredProviders
        )
    }

    /**
     * The three padding calls stack, giving top, bottom and start insets that add up as if passed
     * in one call; the green background still spans all of them because it comes first.
     */
    val quickLinksHeader: @Composable LazyGridItemScope.() -> Unit = {
        val quickLinks = R.string.quick_links
        HomeHeaderText(
            Modifier
                .fillMaxWidth()
                .background(GalmeroColorPalette.greenTint)
                .padding(top = getDimens().quickLinksTopPadding)
                .padding(bottom = getDimens().screenPadding)
                .padding(start = getDimens().screenPadding)
                .semantics { heading() },
            quickLinks
        )
    }

    /**
     * The same green background as the quick links header, with start, top and bottom insets set
     * in a single padding call.
     */
    val latestUpdatesHeader: @Composable LazyGridItemScope.() -> Unit = {
        val latestUpdates = R.string.latest_updates
        HomeHeaderText(
            Modifier
                .fsTag("#latestUpdates")
                .fillMaxWidth()
                .background(GalmeroColorPalette.greenTint)
                .padding(
                    start = getDimens().screenPadding,
                    top = getDimens().latestUpdatesTopPadding,
                    bottom = getDimens().sectionPadding
                )
                .semantics { heading() },
            latestUpdates
        )
    }

    /**
     * Stands in for the latest updates content while it loads, with a fixed size of 84 passed to
     * the indicator.
     */
    val latestUpdatesLoading: @Composable LazyGridItemScope.() -> Unit = {
        GalmeroLoadingIndicator(size = 84)
    }

    /**
     * Shown in place of latest updates content when there is nothing to list.
     */
    val latestUpdatesEmpty: @Composable LazyGridItemScope.() -> Unit = {
        LatestUpdatesEmptyState()
    }

    /**
     * Uses LazyItemScope, so it belongs in a lazy list rather than the grid the earlier headers
     * target.
     */
    val recommendedSearchHeader: @Composable LazyItemScope.() -> Unit = {
        val recommendedSearchHeader = R.string.recommended_search_header
        HomeHeaderText(
            Modifier
                .fillMaxWidth()
                .background(Ivory)
                .padding(vertical = getDimens().headerPadding)
                .padding(horizontal = getDimens().sectionPadding)
                .semantics { heading() },
            recommendedSearchHeader
        )
    }

    /**
     * Unlike the other headers, this one is masked with fsMask rather than tagged with fsTag.
     */
    val recentSearchesHeader: @Composable LazyItemScope.() -> Unit = {
        val recentSearches = R.string.recent_searches
        HomeHeaderText(
            Modifier
                .fsMask()
                .fillMaxWidth()
                .background(Ivory)
                .padding(vertical = getDimens().headerPadding)
                .padding(horizontal = getDimens().sectionPadding)
                .semantics { heading() },
            recentSearches
        )
    }

    /**
     * Renders the full screen with the mock state unchanged.
     */
    val homeScreenPreview: @Composable () -> Unit = {
        HomeScreen(provideMockHomeScreenState())
    }

    /**
     * Identical to homeScreenPreview, rendering the same mock state.
     */
    val homeScreenSecondPreview: @Composable () -> Unit = {
        HomeScreen(provideMockHomeScreenState())
    }

    /**
     * Copies the mock state and replaces only isLoading with a state holding true, so the screen
     * renders with loading on and otherwise mock content.
     */
    val homeScreenLoadingPreview: @Composable () -> Unit = {
        val mockState = provideMockHomeScreenState()
        val refreshing = (true).stateOf()
        HomeScreen(mockState.copy(isLoading = refreshing))
    }
}
