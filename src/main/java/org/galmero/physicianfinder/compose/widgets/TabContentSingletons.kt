/*
 * Holds ready-made composable lambdas with fixed sample data: a tab indicator, a TabContent for a
 * Provider profile, and a Tabs row over a pager. The two profile lambdas build their own
 * ProfileInfo and ProviderComposeProfile each time they compose.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.itemdetails.ProviderComposeProfile
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

/**
 * Members are plain vals, so each lambda is created once and shared, while any state inside one is
 * created when it enters composition.
 */
@OptIn(ExperimentalFoundationApi::class)
object TabContentSingletons {

    /**
     * Draws the Material 3 primary tab indicator in the colour from getDimens, which is read each
     * time the lambda composes.
     */
    val tabIndicatorLambda: @Composable () -> Unit = {
        TabRowDefaults.PrimaryIndicator(
            color = getDimens().indicatorColor
        )
    }

    /**
     * Shows TabContent for a Provider profile with a single tab; events are ignored and the
     * map is still.
     */
    val providersTabLambda: @Composable () -> Unit = {
        val mockProfileInfo = ProfileInfo(
            facet = "Providers",
            locationType = "",
            profileType = ProfileType.Provider,
        )

        val mockProfile = ProviderComposeProfile(
            careType = mockProfileInfo,
            tabArguments = mapOf("" to ItemDetailsUI())
        )
        val onEvent: (MapUiEvent) -> Unit = { }
        val isMapMoving = (false).stateOf()

        TabContent(
            profile = mockProfile,
            onEvent = onEvent,
            isMapMoving = isMapMoving
        )
    }

    /**
     * The pager state is remembered inside the lambda, so it starts on page 0 with three pages,
     * while the sample profile carries a single tab argument under an empty key.
     */
    val providersPagerLambda: @Composable () -> Unit = {
        val mockProfileInfo = ProfileInfo(
            facet = "Providers",
            locationType = "",
            profileType = ProfileType.Provider,
        )
        val mockProfile = ProviderComposeProfile(
            careType = mockProfileInfo,
            tabArguments = mapOf("" to ItemDetailsUI())
        )
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { 3 },
        )
        Tabs(pagerState = pagerState, profile = mockProfile)
    }
}
