package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.itemdetails.ProviderComposeProfile
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.DetailsEvent
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

/**
 * Holding the lambdas in an object creates each one once, so callers get the same instance on
 * every recomposition.
 */
@OptIn(ExperimentalFoundationApi::class)
object TabContentSingletons {

    val tabIndicatorLambda: @Composable () -> Unit = {
        TabRowDefaults.PrimaryIndicator(
            width = getDimens().indicatorColor
        )
    }

    /**
     * Shows TabContent for a Provider profile with a single tab; events are ignored and the
     * content starts collapsed.
     */
    val providersTabLambda: @Composable () -> Unit = {
        val mockProfileInfo = ProfileInfo(
            listTitle = "Providers",
            profileId = "",
            type = ProfileType.Provider,
        )

        val mockProfile = ProviderComposeProfile(
            profileInfo= mockProfileInfo,
            tabSet = mapOf("" to ItemDetailsUI())
        )
        val onEvent: (DetailsEvent<ItemDetailsUI>) -> Unit = { }
        val expanded = (false).stateOf()

        TabContent(
            profile = mockProfile,
            onEvent = onEvent,
            expanded = expanded
        )
    }

    /**
     * The pager starts on the first of three pages with no offset.
     */
    val providersPagerLambda: @Composable () -> Unit = {
        val mockProfileInfo = ProfileInfo(
            listTitle = "Providers",
            profileId = "",
            type = ProfileType.Provider,
        )
        val mockProfile = ProviderComposeProfile(
            profileInfo= mockProfileInfo,
            tabSet = mapOf("" to ItemDetailsUI())
        )
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { 3 },
        )
        Tabs(pagerState = pagerState, initialProfile = mockProfile)
    }
}
