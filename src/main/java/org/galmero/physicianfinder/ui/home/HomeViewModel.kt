/*
 * Drives the home screen: it fills state flows with featured providers, articles,
 * recommended-search cards, quick links, a rotating search suggestion and login and feature-flag
 * state, and turns HomeUiEvent callbacks into analytics, navigation commands and shared-flow
 * events. The init block starts long-lived collectors that mirror the user, search history and
 * feature-flag updates into those flows, and it calls refreshAll whenever refreshRequested becomes
 * true. Network loads run in one coroutine kept in searchJob, so each refresh cancels the previous
 * load. Tile layout depends on window metrics, so onScreenMetricsChanged must run before quick
 * links and provider cards get sized layout params.
 */
package org.galmero.physicianfinder.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.analytics.AnalyticsValues
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uievents.HomeUiEvent
import org.galmero.physicianfinder.compose.uimodels.home.QuickLink
import org.galmero.physicianfinder.compose.uimodels.home.QuickLinkType
import org.galmero.physicianfinder.compose.uimodels.home.RecommendedSearch
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.ArticleItem
import org.galmero.physicianfinder.data.model.FeaturedProvider
import org.galmero.physicianfinder.data.model.FeaturedProviders
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet.QueryArticlesResponse
import org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet.QueryProvidersResponse
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.SearchHistory
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.epicnavigation.EpicNavPayload
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.auth.LoginViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.galmero.physicianfinder.ui.util.truncate
import org.galmero.physicianfinder.ui.util.tileLayoutParams
import org.galmero.physicianfinder.util.ResourceResolver
import org.galmero.physicianfinder.util.SearchQueryBuilder
import timber.log.Timber

class HomeViewModel : LoginViewModel() {
	private val searchRepository: SearchRepository by inject()
	private val myChartRepository: ShareCareService by inject()
	private val preferencesById: PlainPreferenceStore by inject()
	private val environmentRepository: EnvironmentProvider by inject()
	val searchHistory: SearchHistory by inject()
	private val featureFlagRepository: FeatureFlagRepository by inject()

	/**
	 * Holds the search suggestion chosen by loadRecentSearches, not text the user typed.
	 */
	val searchQuery = MutableStateFlow("")
	val signedIn = MutableStateFlow(false)
	val featuredProviders = MutableStateFlow<List<FeaturedProvider>>(emptyList())
	val providersLoading = MutableStateFlow(false)
	val providerCards = MutableStateFlow<List<RecommendedSearch>>(emptyList())
	val recentSearches = MutableStateFlow<List<String>>(emptyList())
	val quickLinks = MutableStateFlow<List<QuickLink>>(emptyList())
	val articles = MutableStateFlow<List<ArticleItem>>(emptyList())
	val articlesLoading = MutableStateFlow(false)

	/**
	 * These flags start from FeatureFlags at construction; the init collector later updates IDP,
	 * MyChartSSO and NativeBooking, while virtualCareEnabled changes only through
	 * loadVirtualCareFlag.
	 */
	val virtualCareEnabled = MutableStateFlow(FeatureFlags.VirtualCare.isActive)
	val refreshRequested = MutableStateFlow(false)
	val shareCareRatEnabled = MutableStateFlow(false)

	val idpEnabled = MutableStateFlow(FeatureFlags.IDP.isActive)
	val mychartSsoEnabled = MutableStateFlow(FeatureFlags.MyChartSSO.isActive)
	val nativeBookingEnabled = MutableStateFlow(FeatureFlags.NativeBooking.isActive)

	/**
	 * Shared flows carry one-shot events to the screen; emit suspends until the event is
	 * delivered, so they are emitted from launched coroutines.
	 */
	val providerSelected = MutableSharedFlow<FeaturedProvider>()
	val featuredProviderClicked = MutableSharedFlow<FeaturedProvider>()
	val loginRequested = MutableSharedFlow<Unit>()

	/**
	 * Starts as null and has a private setter.
	 */
	var navigationEvent = MutableStateFlow<EpicNavPayload?>(null)
		private set

	private val articleSearchRequest = SearchQueryBuilder.searchArticles()
	private val providerSearchRequest = SearchQueryBuilder.searchProviders()

	val authLoading: StateFlow<Boolean> =
		authLibrary.authStateFlow.map { it == AuthState.InProgress }.stateInScopeOrDefault(false)

	val sessionLoading: StateFlow<Boolean> =
		authLibrary.sessionStateFlow.map { it == AuthState.InProgress }.stateInScopeOrDefault(false)

	/**
	 * True only when all five inputs are true at the same moment; a single false input, such as a
	 * signed-out user, makes it false.
	 */
	val loginEnabled: StateFlow<Boolean> =
		combine(authLoading, sessionLoading, signedIn, idpEnabled, mychartSsoEnabled) { auth, session, user, idp, sso ->
				auth && session && user && idp && sso
			}.stateInScopeOrDefault(false)

	/**
	 * Holds the current home-content load so refreshHome and cancelSearchJob can cancel it.
	 */
	var searchJob: Job? = null
	/**
	 * Window size passed to tileLayoutParams; while it is null, every tile gets null layout
	 * params.
	 */
	private var tileMetrics: Pair<Int, Int>? = null

	init {
		viewModelScope.launch {
			// StateFlow skips equal values, so setting refreshRequested to true again while it is
			// already true does not trigger another refreshAll.
			refreshRequested.collectLatest { requested ->
				if (requested) {
					refreshAll()
				}
			}
		}
		viewModelScope.launch {
			// The MyChart login reports success as loading true (see LoginViewModel).
			loadingFlow.collectLatest { loggedIn ->
				if (loggedIn) emitLoginRequested()
			}
		}
		viewModelScope.launch {
			// Any non-null user counts as signed in.
			accountRepository.getUserFlow().collectLatest { user ->
				signedIn.value = user != null
			}
		}
		viewModelScope.launch {
			searchHistory.recentSearches.collectLatest { searches ->
				recentSearches.value = searches
			}
		}
		viewModelScope.launch {
			// Each flag update reads the current values from FeatureFlags instead of using the
			// emitted value.
			featureFlagRepository.getFlagUpdates().collectLatest {
				idpEnabled.value = FeatureFlags.IDP.isActive
				mychartSsoEnabled.value = FeatureFlags.MyChartSSO.isActive
				nativeBookingEnabled.value = FeatureFlags.NativeBooking.isActive
			}
		}
	}

	/**
	 * Each event type maps to one handler; the two appointment clicks differ: one emits
	 * providerSelected, the other dispatches a MyChart payload for the provider.
	 */
	fun onUiEvent(event: HomeUiEvent) {
		when (event) {
			is HomeUiEvent.ProviderAppointmentClicked ->
				emitProviderSelected(event.provider)

			is HomeUiEvent.ProviderMyChartAppointmentClicked ->
				navigateToProvider(event.provider)

			is HomeUiEvent.ArticleClicked ->
				onArticleClicked(event.article)

			is HomeUiEvent.QuickLinkClicked ->
				onQuickLinkClicked(event.link)

			is HomeUiEvent.FeaturedProviderClicked ->
				onFeaturedProviderClicked(event.provider)

			is HomeUiEvent.RecommendedSearchClicked ->
				onRecommendedSearchClicked(event.query)

			is HomeUiEvent.RecentlySearchedClicked ->
				onRecentSearchClicked(event.query)

			is HomeUiEvent.SubmitSearch ->
				onSearchSubmitted(event.query)

			is HomeUiEvent.MyChartCtaClicked ->
				onLoginRequested()

			is HomeUiEvent.ClearSearchFocus ->
				onClearSearchFocus()
		}
	}

	/** Call from Activity/Fragment when it knows the window size */
	fun onScreenMetricsChanged(metrics: Pair<Int, Int>) {
		// Stored so that later refreshAll calls rebuild tiles with the same metrics.
		tileMetrics = metrics
		buildQuickLinks()
		buildProviderCards()
	}

	fun markLoggedOut() {
		// This sets the session flow to InProgress, which makes sessionLoading true.
		authLibrary.sessionStateFlow.value = AuthState.InProgress
	}

	/**
	 * Unlike refreshAll, this also re-reads the virtual care flag and recomputes the ShareCare RAT
	 * state, but it does not rebuild tiles.
	 */
	fun refresh() {
		reloadHome()
		loadRecentSearches()
		loadVirtualCareFlag()
		requestAuthRefresh()
	}

	fun reloadHome() {
		refreshHome()
	}

	private fun trackLatestUpdatesCount(count: Int) {
		AnalyticsTracker.trackScreenView(
			AnalyticsViewTypes.LATESTUPDATESLIST,
			mutableMapOf<Any, Any>(AnalyticsParamTypes.Count to count)
		)
	}

	private fun buildQuickLinks() {
		val m = tileMetrics

		val params =
			m?.let {
				// Quick links and provider cards share the same three-visible-tile sizing.
				tileLayoutParams(
					deviceWidthHeight = it,
					visibleTiles = 3,
					tileHeight = ResourceResolver.DimensionResolver(R.dimen.airport_tile_width),
					tileWidth = ResourceResolver.DimensionResolver(R.dimen.airport_tile_width),
					tileMarginOffset = ResourceResolver.DimensionResolver(R.dimen.airport_card_internal_margin),
					tileMarginListOffset = ResourceResolver.DimensionResolver(R.dimen.airport_margin)
				)
			}

		// Order is fixed: prenatal, RAT, virtual, wayfinding, with only virtual always present.
		// For example, if only PrenatalCare is active, the list is [PRENATAL_CARE, VIRTUAL].
		quickLinks.value = buildList {
			if (FeatureFlags.PrenatalCare.isActive) {
				add(
					QuickLink(
						type = QuickLinkType.PRENATAL_CARE,
						image = R.drawable.prenatal_1,
						layoutParams = params
					)
				)
			}

			if (FeatureFlags.ShareCareRAT.isActive) {
				add(
					QuickLink(
						type = QuickLinkType.RAT,
						image = R.drawable.rat_1,
						layoutParams = params
					)
				)
			}

			add(
				QuickLink(
					type = QuickLinkType.VIRTUAL,
					image = R.drawable.virtual_1,
					layoutParams = params
				)
			)

			if (FeatureFlags.GozioWayfinding.isActive) {
				add(
					QuickLink(
						type = QuickLinkType.WAYFINDING,
						image = R.drawable.wayfinding_1,
						layoutParams = params
					)
				)
			}
		}
	}

	private fun buildProviderCards() {
		val m = tileMetrics
		val params =
			m?.let {
				tileLayoutParams(
					deviceWidthHeight = it,
					visibleTiles = 3,
					tileHeight = ResourceResolver.DimensionResolver(R.dimen.airport_tile_width),
					tileWidth = ResourceResolver.DimensionResolver(R.dimen.airport_tile_width),
					tileMarginOffset = ResourceResolver.DimensionResolver(R.dimen.airport_card_internal_margin),
					tileMarginListOffset = ResourceResolver.DimensionResolver(R.dimen.airport_margin)
				)
			}

		// Each card pairs an image and a title string with the term that
		// onRecommendedSearchClicked later passes to the search screen.
		providerCards.value =
			listOf(
				RecommendedSearch(R.drawable.primary_2, R.string.home_primary_care, "#primaryCarePill", params),
				RecommendedSearch(R.drawable.urgent_2, R.string.home_urgent_care, "#urgentCarePill", params),
				RecommendedSearch(R.drawable.emergency_2, R.string.home_emergency_care, "#emergencyCarePill", params),
				RecommendedSearch(R.drawable.heart_2, R.string.home_heart_care, "#heartCarePill", params),
				RecommendedSearch(R.drawable.pediatric_2, R.string.home_pediatric_care, "#pediatricCarePill", params)
			)
	}

	//
	// actions...
	//
	private fun onLoginRequested() {
		// Session failure is checked first and goes straight to the loginRequested event, skipping
		// the MyChart ID and SSO checks.
		if (AuthState.Failure == authLibrary.sessionStateFlow.value) {
			emitLoginRequested()
			return
		}

		val myChartID = accountRepository.getUserFlow().value?.myChartID

		// The MyChart login screen is used when there is no usable MyChart ID or SSO is off; SSO
		// is used only when both conditions hold.
		if (myChartID.isNullOrBlank() || !mychartSsoEnabled.value) {
			openMyChartLogin()
			return
		}

		navigateToMyChartSSOLogin()
	}

	private fun emitLoginRequested(): Job =
		launchMain {
			loginRequested.emit(Unit)
		}

	/** Epic sign-in completed; forward token to myChart SDK */
	fun completeLoginWithToken(token: String): Job =
		viewModelScope.launch {
			// Without a pending listener the token is dropped and loadingState is left unchanged.
			val completion = loginListenerFlow.value
			if (completion != null) {
				// Set before the gateway call, so the loading state is already true when the login
				// starts.
				loadingState.value = true
				epicAuthGateway.loginWithToken(completion, "", token, 1000)
			}
		}

	fun cancelSearchJob() {
		searchJob?.cancel()
	}

	private fun onClearSearchFocus(): Job =
		viewModelScope.launch {
			clearFocus()
		}

	/** Opens the prenatal care module, which starts with its onboarding. */
	private fun navigateToPrenatalCare() =
		getNavigationDirections().postLiveValue(NavigationCommand.Action(R.id.onboardingPrenatalNavigation))

	private fun openMyChartLogin() {
		trackAnalyticClickEvent(
			AnalyticsViewTypes.MYCHARTSIGNINVIEW,
			mutableMapOf<Any, Any>(AnalyticsParamTypes.ItemName to AnalyticsValues.MyChartLogin.eventName)
		)

		getNavigationDirections().postLiveValue(NavigationCommand.Directions(
				HomeFragmentDirections.actionHomeFragmentToLoginFragment(navToMyChartAfterAuthenticated = true)
			))
	}

	/**
	 * User pressed a quick link.
	 */
	private fun onQuickLinkClicked(link: QuickLink?) =
		launchMain {
			// A null link is still tracked, with a null content type, and then falls through to
			// the empty else branch.
			trackAnalyticClickEvent(
				AnalyticsViewTypes.QUICKLINKVIEW,
				mutableMapOf<Any, Any>(
					AnalyticsParamTypes.ItemName to AnalyticsValues.QuickLink.eventName,
					AnalyticsParamTypes.ContentType to link?.type?.displayName.truncate()
				)
			)

			when (link?.type) {
				QuickLinkType.PRENATAL_CARE ->
					navigateToPrenatalCare()

				QuickLinkType.RAT ->
					getNavigationDirections().postLiveValue(NavigationCommand.Action(R.id.action_homeFragment_to_ratInfoFragment))

				QuickLinkType.VIRTUAL -> {
					// The configured URL passes through resolveEnvironmentUrl with the current
					// environment before it is opened.
					val url = ResourceResolver.StringResolver(R.string.mychart_virtual_care_url).getString()
					openWebLink(resolveEnvironmentUrl(url, environmentRepository))
				}

				QuickLinkType.WAYFINDING ->
					getNavigationDirections().postLiveValue(NavigationCommand.Action(R.id.action_homeFragment_to_wayfindingFragment))

				else -> {}
			}
		}

	private fun navigateToProvider(provider: FeaturedProvider) =
		launchMain {
			// Analytics for this click travel inside the payload instead of being tracked here;
			// visit types without an id are dropped.
			navigationState.dispatch(
				MyChartEventPayload(
					provider.npid,
					provider.visitTypes?.mapNotNull { it.id },
					analyticViewType = AnalyticsViewTypes.FEATUREDPROVIDERSVIEW,
					analyticParams = mapOf(
						AnalyticsParamTypes.ContentType to provider.facet.truncate(),
						AnalyticsParamTypes.ItemCategory to provider.specialty.truncate(),
						AnalyticsParamTypes.ItemCategory2 to provider.specialtyTitle.truncate()
					)
				)
			)
		}

	private fun emitProviderSelected(provider: FeaturedProvider) =
		launchMain {
			providerSelected.emit(provider)
		}

	private fun onFeaturedProviderClicked(provider: FeaturedProvider) =
		launchMain {
			// The click is tracked before the event is emitted, so tracking runs even if nothing
			// collects featuredProviderClicked.
			trackAnalyticClickEvent(
				AnalyticsViewTypes.FEATUREDPROVIDERSVIEW,
				mutableMapOf<Any, Any>(
					AnalyticsParamTypes.ItemName to AnalyticsValues.FeaturedProviderViewed.eventName,
					AnalyticsParamTypes.ContentType to provider.facet.truncate(),
					AnalyticsParamTypes.ItemCategory to provider.specialty.truncate()
				)
			)

			featuredProviderClicked.emit(provider)
		}

	fun onArticleClicked(item: ArticleItem): Job =
		launchMain {
			trackAnalyticClickEvent(
				AnalyticsViewTypes.LATESTUPDATESVIEW,
				mutableMapOf<Any, Any>(
					AnalyticsParamTypes.ItemName to AnalyticsValues.ArticleRead.eventName,
					AnalyticsParamTypes.ContentType to item.category.truncate()
				)
			)

			// A missing article URL is passed on as an empty string rather than skipping the open.
			openWebLink(resolveEnvironmentUrl(item.url ?: "", environmentRepository))
		}

	private fun onRecentSearchClicked(query: String) =
		launchMain {
			trackAnalyticClickEvent(
				AnalyticsViewTypes.RECENTSEARCHVIEW,
				mutableMapOf<Any, Any>(
					AnalyticsParamTypes.ItemName to AnalyticsValues.RecentSearch.eventName,
					AnalyticsParamTypes.ContentType to query.truncate()
				)
			)
			searchProviders(query)
		}

	private fun onRecommendedSearchClicked(term: String) =
		launchMain {
			trackAnalyticClickEvent(
				AnalyticsViewTypes.RECOMMENDEDSEARCHVIEW,
				mutableMapOf<Any, Any>(
					AnalyticsParamTypes.ItemName to AnalyticsValues.RecommendedSearch.eventName,
					AnalyticsParamTypes.ContentType to term.truncate()
				)
			)
			searchProviders(term)
		}

	/**
	 * Submission logic lives in SearchSubmitAction, which receives this view model.
	 */
	private fun onSearchSubmitted(term: String) =
		launchMain(SearchSubmitAction(term, this))

	//
	// api...
	//
	private fun searchProviders(term: String): Job =
		launchDefault {
			// No search request happens here; the term is only handed to the search screen through
			// navigation.
			getNavigationDirections().postLiveValue(NavigationCommand.Directions(HomeFragmentDirections.actionHomeFragmentToSearchFragment(term)))
		}

	private fun applyProviderResult(result: QueryProvidersResponse): QueryProvidersResponse {
		val items = result.matchingItems.orEmpty()

		// An empty or missing result leaves the previously shown featured providers in place.
		if (items.isNotEmpty()) {
			featuredProviders.value = FeaturedProviders.from(result).forHome()
		}

		return result
	}

	private suspend fun fetchArticles() {
		articlesLoading.wrap {
			val result = searchRepository.searchArticles(articleSearchRequest)

			// Cancellation is only logged; any other failure asks for a generic dialog.
			when (result) {
				is ApiResult.Success -> setArticles(result = result.value)
				is ApiResult.Failure.CoroutineCancellation -> Timber.i("Api coroutine call was [CANCELLED]")
				else -> dialogRequests.emit(DialogEvent())
			}
			result
		}
	}

	private fun setArticles(result: QueryArticlesResponse): QueryArticlesResponse {
		// The count is tracked even when it is zero or the items are missing.
		trackLatestUpdatesCount(result.matchingItems?.size ?: 0)
		articles.value = result.run {
			// Null or empty matching items give an empty list; otherwise the response is converted
			// with toCardList.
			takeIf { !it.matchingItems.isNullOrEmpty() }?.toCardList()
				?: listOf()
		}
		return result
	}

	private fun loadRecentSearches() =
		launchDefault {
			val searches = ResourceResolver.StringArrayResolver(R.array.recent_search_suggestions).getStringArray()
				.filter { r -> r.isNotBlank() }

			val size = searches.count()
			val storedIndex = preferencesById.getInt("LastSearchSuggestionIndexUsed")
			// Rotates through the suggestions, one step per call, wrapping to 0. With 4
			// suggestions: stored null gives 0, stored 2 gives 3, stored 3 (the last) gives 0, and
			// a stored index beyond a shrunken array also gives 0.
			val nextIndex = when {
				storedIndex == null || storedIndex >= size || storedIndex == size - 1 -> 0
				else -> storedIndex + 1
			}
			val select = searches[nextIndex]

			searchQuery.value = select

			// The chosen index is saved so that the next call moves on to the following
			// suggestion.
			preferencesById.setInt("LastSearchSuggestionIndexUsed", nextIndex)
		}

	private fun loadVirtualCareFlag() =
		launchDefault {
			virtualCareEnabled.value = FeatureFlags.VirtualCare.isActive
		}

	private fun requestAuthRefresh() =
		launchDefault {
			shareCareRatEnabled.value = computeShareCareRat()
		}

	/**
	 * True when the ShareCare RAT flag is on and there is no completed RealAge
	 * result for the signed-in user (or no such user could be loaded).
	 */
	private suspend fun computeShareCareRat(): Boolean {
		// With the flag off, the RAT state is always false, whatever the auth state.
		if (!FeatureFlags.ShareCareRAT.isActive) return false

		// While authentication is in progress, the result is true without loading a session.
		if (AuthState.InProgress == authLibrary.authStateFlow.value) return true

		val session = accountRepository.loadSession() ?: return true
		// A session user without a persistentId counts the same as having no user.
		val user = session.userUI?.takeIf { u -> u.persistentId != null } ?: return true

		// Any failure, including cancellation, counts as no completed result; a missing username
		// is sent as an empty string.
		return when (val res = myChartRepository.getRealAgeResult(user.username ?: "")) {
			is ApiResult.Success -> res.value.status != RealAgeResultStatus.COMPLETE
			is ApiResult.Failure -> true
		}
	}

	/**
	 * Called by the init collector when refreshRequested is true; tiles are rebuilt with the
	 * stored tileMetrics.
	 */
	fun refreshAll() {
		refreshHome()
		loadRecentSearches()
		buildQuickLinks()
		buildProviderCards()
	}

	private fun refreshHome() {
		// Cancelling first means only the newest load can write to the provider and article flows.
		searchJob?.cancel()

		searchJob = loadHomeJobs()
	}

	private fun loadHomeJobs() =
		viewModelScope.launch {
			// Lists that already hold data are not fetched again, so a refresh reloads only empty
			// sections; providers load before articles in the same coroutine.
			if (featuredProviders.value.isEmpty()) {
				fetchProviders()
			}

			if (articles.value.isEmpty()) {
				fetchArticles()
			}
		}

	private suspend fun fetchProviders() {
		providersLoading.wrap {
			val result = searchRepository.searchProvidersFacet(providerSearchRequest)
			// A DialogEvent is created on every call, though it is emitted only for
			// non-cancellation failures.
			val dialog = DialogEvent()

			when (result) {
				is ApiResult.Success -> applyProviderResult(result.value)
				is ApiResult.Failure.CoroutineCancellation -> Timber.i("Api coroutine call was [CANCELLED]")
				else -> dialogRequests.emit(dialog)
			}
			// The result is the block's last expression, handed back to providersLoading.wrap.
			result
		}
	}
}
