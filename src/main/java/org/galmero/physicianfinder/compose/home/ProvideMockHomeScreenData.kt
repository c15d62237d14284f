/*
 * Builds a fixed HomeScreenState filled with sample values, so the home screen can be composed
 * without any loaded data. provideMockHomeScreenState fills in every field. For the
 * featured-provider list it calls mockPhysician once for each flag combination, and each
 * mockPhysician call gets its single location from mockPhysicianLocation. The two helpers are
 * ordinary functions rather than composables, and they build new objects on every call, so no call
 * shares an instance with another. Only the three flags differ from one provider to the next.
 */
package org.galmero.physicianfinder.compose.home

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.uimodels.home.QuickLink
import org.galmero.physicianfinder.compose.uimodels.home.QuickLinkType
import org.galmero.physicianfinder.compose.uimodels.home.RecommendedSearch
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.model.ArticleItem
import org.galmero.physicianfinder.data.model.FeaturedProvider
import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation

/**
 * Every field is wrapped with stateOf and fixed, and onEvent is a no-op, so no event changes
 * this state. The eight featured providers cover all 2 × 2 × 2 = 8 combinations of badge, online
 * booking and virtual visits. The three latest updates are identical, each with empty id, image
 * and contentCode.
 */
@Composable
fun provideMockHomeScreenState(): HomeScreenState = HomeScreenState(
    isMyChartAuthenticated = (
        false
    ).stateOf(),
    isLoading = (
        false
    ).stateOf(),
    searchSuggestionHint = (
        "Try typing pediatric care"
    ).stateOf(),
    featuredProviders = (
        listOf(
            mockPhysician(true, true, true),
            mockPhysician(false, true, true),
            mockPhysician(true, false, true),
            mockPhysician(false, false, true),
            mockPhysician(true, true, false),
            mockPhysician(false, true, false),
            mockPhysician(true, false, false),
            mockPhysician(false, false, false),
        )
    ).stateOf(),
    loadingProviders = (
        false
    ).stateOf(),
    recommendedSearches = (
        listOf(
            RecommendedSearch(R.drawable.ic_search_primary_care, R.string.recommended_search_primary_care),
            RecommendedSearch(R.drawable.ic_search_heart_care, R.string.recommended_search_heart_care),
            RecommendedSearch(R.drawable.ic_search_urgent_care, R.string.recommended_search_urgent_care),
            RecommendedSearch(R.drawable.ic_search_pediatric_care, R.string.recommended_search_pediatric_care),
            RecommendedSearch(R.drawable.ic_search_emergency_care, R.string.recommended_search_emergency_care),
            RecommendedSearch(R.drawable.ic_search_virtual_care, R.string.recommended_search_virtual_care)
        )
    ).stateOf(),
    recentSearches = (
        listOf("Cardiologist", "Dermatologist", "ENT")
    ).stateOf(),
    quickLinks = (
        listOf(
            QuickLink(type = QuickLinkType.PRENATAL_CARE, image = R.drawable.ic_search_primary_care, layoutParams = null)
        )
    ).stateOf(),
    latestUpdateArticles = (
        listOf(
            ArticleItem(
                id = "",
                title = "Mock Acmecare latest update item article maximum length three line title",
                subTitle = "Mock Acmecare latest update item article subtitle",
                category = "Newsroom",
                date = "5mos ago",
                imageUrl = "",
                url = "",
            ),
            ArticleItem(
                id = "",
                title = "Mock Acmecare latest update item article maximum length three line title",
                subTitle = "Mock Acmecare latest update item article subtitle",
                category = "Newsroom",
                date = "5mos ago",
                imageUrl = "",
                url = "",
            ),
            ArticleItem(
                id = "",
                title = "Mock Acmecare latest update item article maximum length three line title",
                subTitle = "Mock Acmecare latest update item article subtitle",
                category = "Newsroom",
                date = "5mos ago",
                imageUrl = "",
                url = "",
            ),
        )
    ).stateOf(),
    loadingUpdates = (
        false
    ).stateOf(),
    featureFlagVirtualVisitsEnabled = (
        true
    ).stateOf(),
    showRealAgeTest = (
        true
    ).stateOf(),
    isAuthenticated = (
        false
    ).stateOf(),
    hasConnectedAccountForMyChart = (
        false
    ).stateOf(),
    showMyChartOptionAsLoggedIn = (
        false
    ).stateOf(),
    isNativeBookingEnabled = (
        true
    ).stateOf(),
    onEvent = {},
)

/**
 * Maps its flags onto differently named fields. galmeroBadge sets isPartOfGalmeRoGroup,
 * onlineBooking sets enableOnlineScheduling, and allowVirtualVisits sets the field of the same
 * name. The positional order is badge, booking, virtual, so mockPhysician(true, false, true) gives
 * a badged provider without online scheduling that allows virtual visits. All three parameters are
 * Boolean, so swapping two positional arguments still compiles and silently changes which flag is
 * set.
 */
fun mockPhysician(
    galmeroBadge: Boolean,
    onlineBooking: Boolean,
    allowVirtualVisits: Boolean,
): FeaturedProvider {
    // Every field other than the three flags is a constant. All eight providers in the mock list
    // therefore share the same npid, name, 4.9 rating, 266 reviews, single location and
    // distinction artwork. Nothing apart from the flag values tells one mock provider from
    // another.
    return FeaturedProvider(
        npid = "",
        imagePath = "https://www.qa.example/-/media/project/sample/org/physician/sample-physician.jpg?rev=f0a5001ba81b44cc86815192cb00059f",
        name = "Jordan Sample, DO",
        specialty = "Cardiology",
        specialtyTitle = "Cardiovascular Disease Specialist",
        rating = 4.9f,
        physicianLocations = listOf(mockPhysicianLocation()),
        reviewsCount = 266,
        enableOnlineScheduling = onlineBooking,
        isPartOfGalmeRoGroup = galmeroBadge,
        allowVirtualVisits = allowVirtualVisits,
        distinction = Distinction(
            affiliateLabel = "Affiliate",
            invertedLockup = "https://qa7.example/-/media/project/sample/org/provider-groups/logos/medicalgroup_stacked_white.svg?rev=6ad79223dfdb4db1af9f23119766696b",
            lockup = "https://qa7.example/-/media/project/sample/org/provider-groups/logos/medicalgroup_stacked.svg?rev=f32b24b620784cd1acd465ba914190e9",
            lockupAlt = "Acmecare Physician Network",
            starIcon = "https://qa7.example/-/media/project/sample/org/provider-groups/stars/whiteonpurple_star_icon.svg?rev=4aa42007963343d4a724b37bbd5cc034",
            swoosh = "https://qa7.example/-/media/project/sample/org/provider-groups/swoosh/group_swoosh.svg?rev=7f72855a73474485838e327edf93fec7"
        ),
    )
}

/**
 * Returns a new PhysicianLocation with a fixed name and two fixed address lines on each call.
 * mockPhysician wraps it in a one-element list, so every mock provider has exactly one location.
 */
fun mockPhysicianLocation(): PhysicianLocation {
    return PhysicianLocation(
        address = "100 Example Avenue, Springfield, ST, 00000",
        address2 = "Suite 203 ",
        name = "Acmecare Primary Clinic",
    )
}
