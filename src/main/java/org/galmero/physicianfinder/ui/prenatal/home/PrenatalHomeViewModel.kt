/*
 * Drives the prenatal home screen. It loads prenatal care responses and picks the one whose
 * search-card link ends in the current language's path. That response supplies the heading, videos
 * and FAQs, and every other response becomes a location with four profile tabs. Screen state lives
 * in MutableStateFlows that the init block wires up, each launched coroutine handing flow values
 * to a helper built with this view model. UI actions arrive through onEvent and mostly turn into
 * navigation, while badge taps go through selectItem, which sets marker resources before emitting
 * to a private shared flow.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.LocationTabs
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalSection
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalTab
import org.galmero.physicianfinder.compose.uimodels.prenatal.QAItemUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.model.prenatal.PrenatalCareResponseItem
import org.galmero.physicianfinder.data.model.prenatal.PrenatalContent
import org.galmero.physicianfinder.data.repository.DocumentStore
import org.galmero.physicianfinder.data.repository.FirestoreSource
import org.galmero.physicianfinder.data.repository.PrenatalDataSource
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.domainmodels.toPrenatalLocationUI
import org.galmero.physicianfinder.ui.domainmodels.toQAItemUI
import org.galmero.physicianfinder.ui.domainmodels.toVideoUI

class PrenatalHomeViewModel(private val handle: SavedStateHandle) : BaseViewModel() {

    /**
     * Koin's inject delegate resolves each dependency lazily on first access; the internal ones
     * stay visible to other code in the same module.
     */
    internal val dataManager by inject<UserAccomplishmentRepository>()
    private val careRepository by inject<DocumentStore>()
    internal val prenatalRepository by inject<PrenatalDataSource>()
    internal val userRepository by inject<FirestoreSource>()
    private val locationProvider by inject<LocationStateHolder>()

    /**
     * Becomes true only after loadContent's first load lambda returns, so reloadContent skips any
     * reload requested before then.
     */
    private var dataLoaded = false

    /**
     * Set when a Newbie badge was just awarded, so the next earned list selects its first badge.
     */
    internal var isFirstLoad = false

    // screen state
    internal val careResponses = MutableStateFlow<List<PrenatalCareResponseItem>>(emptyList())
    val headingText = MutableStateFlow<String>("")
    val tabIndex = MutableStateFlow<Int>(0)

    /**
     * Elements are nullable, but refreshPrenatalContent only ever writes mapped, non-null videos.
     */
    val videos = MutableStateFlow<List<VideoUI?>>(emptyList())
    val locations = MutableStateFlow<List<PrenatalLocationUI>>(emptyList())
    val faqItems = MutableStateFlow<List<QAItemUI>>(emptyList())
    /**
     * Written only through setSelectedIndex when a TabSelected event arrives.
     */
    val selectedIndex = MutableStateFlow<Int>(0)
    val language = MutableStateFlow<LanguageUI?>(null)

    /**
     * Chooses the care response path ("spanish" or "labor-and-delivery"), hides FAQs when true and
     * picks the marker resource pair in selectItem.
     */
    val isSpanish = MutableStateFlow(false)
    val showNewbieWarning = MutableStateFlow(false)
    val showDialog = MutableStateFlow(false)

    val favorites = MutableStateFlow<List<BadgeItem>>(emptyList())
    /**
     * Null means the result is not known yet, and checkNewbieWarning does nothing in that state.
     */
    val searchResults = MutableStateFlow<List<BadgeItem>?>(null)
    val nearbyItems = MutableStateFlow<List<BadgeItem>>(emptyList())

    // selected item
    val selectedItem = MutableStateFlow<BadgeItem?>(null)

    val markerIcon = MutableStateFlow<Int?>(null)
    val markerTint = MutableStateFlow<Int?>(null)

    /**
     * A shared flow without replay, so anything emitted before the init collector subscribes is
     * dropped.
     */
    val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * Only selectItem emits here, and it does so after the marker flows are set.
     */
    private val itemSelected = MutableSharedFlow<BadgeItem>()

    /**
     * Each flow gets its own coroutine so one long collection cannot block the others;
     * collectLatest cancels an unfinished handler when a newer value arrives.
     */
    init {
        viewModelScope.launch {
            dataManager.syncAccomplishments()
        }
        viewModelScope.launch {
            dataManager.observeAccomplishments().collectLatest { FirestoreItemsLoadedCollector(this@PrenatalHomeViewModel)(it) }
        }
        viewModelScope.launch {
            searchResults.collectLatest { ListRefreshCollector(this@PrenatalHomeViewModel)(it) }
        }
        viewModelScope.launch {
            loadContent()
        }
        viewModelScope.launch {
            careResponses.collectLatest { CareItemsCollector(this@PrenatalHomeViewModel)(it) }
        }
        viewModelScope.launch {
            refreshEvents.collectLatest { UnitRefreshCollector(this@PrenatalHomeViewModel)(it) }
        }
        viewModelScope.launch {
            // On each language change the helper runs first, then refreshPrenatalContent rebuilds
            // the lists from the current care responses; if the helper is still suspended when
            // another language arrives, that run is cancelled before its refresh.
            language.collectLatest {
                LanguageCollector(this@PrenatalHomeViewModel)(it)
                refreshPrenatalContent()
            }
        }
        viewModelScope.launch {
            RefreshAfterLoadAction(this@PrenatalHomeViewModel)()
        }
        // Both this launch and the next subscribe to observeDueDate separately, so every due-date
        // value reaches two independent handlers.
        viewModelScope.launch {
            dataManager.observeDueDate().collectLatest { DateSelectedFlagCollector(this@PrenatalHomeViewModel)(it) }
        }
        viewModelScope.launch {
            dataManager.observeDueDate().collectLatest(DueDateUpdater(this@PrenatalHomeViewModel))
        }
        viewModelScope.launch {
            dataManager.getAccomplishments().collectLatest { FilteredItemsCollector(this@PrenatalHomeViewModel)(it) }
        }
        viewModelScope.launch {
            showNewbieWarning.collectLatest { BooleanTriggerCollector(this@PrenatalHomeViewModel)(it) }
        }
        viewModelScope.launch {
            itemSelected.collectLatest { ItemSelectedCollector(this@PrenatalHomeViewModel)(it) }
        }
    }

    /**
     * Each navigation helper launches in viewModelScope, so onEvent returns at once.
     */
    private fun navigateToOverview() {
        viewModelScope.launch {
            navigate(PrenatalHomeDirections.toPrenatalOption())
        }
    }

    private fun navigateToSearch() {
        viewModelScope.launch {
            navigate(PrenatalHomeDirections.toPrenatalOther())
        }
    }

    private fun navigateToLocation(location: PrenatalLocationUI) {
        viewModelScope.launch {
            navigate(PrenatalHomeDirections.toLocationProfile(location))
        }
    }

    private fun navigateToVideo(video: VideoUI) {
        viewModelScope.launch {
            navigate(PrenatalHomeDirections.toVideo(video))
        }
    }

    // Runs only when every earned badge is "Newbie" (or none is earned yet)
    fun checkNewbieWarning(): Job = viewModelScope.launch {
        // Both showNewbieWarning and a known result list are required. For example, [Newbie]
        // awards the badge, [Newbie, Mentor] does not, and an empty list awards it because all is
        // true for no elements.
        val results = searchResults.value
        if (showNewbieWarning.value && results != null) {
            val onlyNewbie = results.all {
                it.name == "Newbie"
            }
            if (onlyNewbie) {
                awardNewbieBadge()
            }
        }
    }

    private fun awardNewbieBadge(): Job = viewModelScope.launch {
        // Runs the award helper inside the same loadingState.wrap used by the load functions.
        loadingState.wrap {
            NewbieCheckLambda(this@PrenatalHomeViewModel)()
        }
    }

    private fun loadContent(): Job = launchMain {
        loadingState.wrap {
            // The lists are cleared before loading, so content from an earlier load is not shown
            // alongside new data.
            clearLists()
            LoadPrenatalContentLambda(this@PrenatalHomeViewModel)()
            dataLoaded = true
        }
    }

    internal fun reloadContent(): Job = viewModelScope.launch {
        // Unlike loadContent, this keeps the current lists and passes 500L to the loading wrapper.
        loadingState.wrap(500L) {
            if (dataLoaded) {
                LoadPrenatalContentLambda(this@PrenatalHomeViewModel)()
            }
        }
    }

    private fun setSelectedIndex(index: Int) {
        viewModelScope.launch {
            selectedIndex.value = index
        }
    }

    /**
     * Rebuilds all displayed lists synchronously from careResponses and isSpanish, with no network
     * access.
     */
    internal fun refreshPrenatalContent() {
        val items = careResponses.value
        val path =
            if (isSpanish.value) "spanish" else "labor-and-delivery"

        // Responses without a global search card are excluded from both the language match and the
        // location list.
        val withSearchCard = items.filter { it.page?.globalSearchCard != null }
        val spanishOrEnglish =
            withSearchCard.firstOrNull { item ->
                val link = item.page?.globalSearchCard?.metaDescription ?: ""
                // A link like ".../content/spanish" has last segment "spanish" and matches when
                // isSpanish is true; an empty link has no last segment, so it never matches.
                val uri = Uri.parse(link)
                uri.lastPathSegment == path
            }
        // Keeps only videos with a non-blank resource id; a missing match yields an empty list.
        val recent = spanishOrEnglish?.videos.orEmpty().filter { !it.videoResourceId.isNullOrBlank() }
        // Every other card-bearing response is treated as a location, sorted by page name with
        // null names first.
        val locs =
            withSearchCard.filter { it != spanishOrEnglish }
                .sortedBy { it.page?.name }
        val faqs = spanishOrEnglish?.faqs
        var heading = ""
        // The heading comes from the first top-level item (pageForItemID equal to parentPageID) of
        // heading template type; with none, it stays empty.
        spanishOrEnglish?.content?.filter {
            it.pageForItemID == it.parentPageID
        }?.filter { it.itemType == "_HeadingTextTemplate" }?.firstOrNull()?.title.let {
            if (it != null) heading = it
        }

        headingText.value = heading
        // Each response that has a location becomes a UI item with distance inputs from the
        // current user location, which may be null. Tabs are looked up by itemID, so duplicate ids
        // share the first response's tabs.
        locations.value = locs.mapNotNull { it.location }.map { pl ->
            val lat = locationProvider.location.value?.latitude
            val long = locationProvider.location.value?.longitude
            val tabs = locs.firstOrNull { it.location?.itemID == pl.itemID }?.let {
                LocationTabs(buildTabs(it))
            }
            pl.toPrenatalLocationUI(currentUserLatitude = lat, currentUserLongitude = long, tabData = tabs ?: LocationTabs())
        }.sortedBy { it.name }
        // FAQs are never shown for Spanish, even when the matched response has them.
        faqItems.value = if (isSpanish.value) emptyList() else faqs?.map { it.toQAItemUI() }.orEmpty()
        videos.value = recent.map { it.toVideoUI() }
    }

    fun onEvent(event: PrenatalUiEvent) {
        // Events not listed fall through to the empty else and are ignored.
        when (event) {
            is PrenatalUiEvent.ClickEvents -> navigateToOverview()
            is PrenatalUiEvent.TabSelected -> setSelectedIndex(event.index)
            is PrenatalUiEvent.SearchClicked, PrenatalUiEvent.ViewBadgesClicked -> navigateToSearch()
            is PrenatalUiEvent.LocationSelected -> onLocationClicked(event.item)
            is PrenatalUiEvent.VideoSelected -> onVideoClicked(event.item)
            is PrenatalUiEvent.OverviewClicked -> navigateToOverview()
            is PrenatalUiEvent.BadgeClicked -> selectItem(event.badge, false)
            is PrenatalUiEvent.DismissDialog, PrenatalUiEvent.BadgeDialogDismissed -> showDialog.value = false
            is PrenatalUiEvent.FaqLink -> openWebLink(event.link)
            else -> {}
        }
    }

    fun clearLists() {
        videos.value = emptyList()
        locations.value = emptyList()
        faqItems.value = emptyList()
    }

    private fun onLocationClicked(item: PrenatalModel) {
        if (item is PrenatalLocationUI) {
            navigateToLocation(item)
        }
    }

    private fun onVideoClicked(item: PrenatalModel) {
        if (item is VideoUI) {
            navigateToVideo(item)
        }
    }

    fun selectItem(item: BadgeItem, isMarkerSelected: Boolean) {
        viewModelScope.launch {
            // resource ids depend on the selected language
            val resIds = if (isSpanish.value) {
                2132018069 to 2132018065
            } else 2132018068 to 2132018064

            markerIcon.value = if (isMarkerSelected) resIds.first else null
            markerTint.value = resIds.second
            // Emitted after both marker values are written, so the itemSelected collector reads
            // the values for this selection.
            itemSelected.emit(item)
        }
    }

    /**
     * Always returns four tabs in fixed order: About (0), Parking (1), Food (2) and Help (3).
     */
    private fun buildTabs(prenatalLocation: PrenatalCareResponseItem): List<PrenatalTab> {
        val tabs = mutableListOf<PrenatalTab>()
        /* Display Content - wrap section - heading_Text
       Display Faqs - index - 3
        */

        val content = prenatalLocation.content
        // Null content stays null here, and buildSections then returns an empty list for every
        // tab.
        val headingContent = content
            ?.filter { it.itemType == "_HeadingTextTemplate" }
            ?.sortedBy { it.pageForItemID }
        // Every content entry with a videoID becomes a VideoUI, but only the first is used, on the
        // About tab.
        val vidList = prenatalLocation.content.orEmpty().filter { it.videoID != null }.map { content ->
            VideoUI(
                title = content.title ?: "",
                description = content.linkLabel1 ?: "",
                videoUrl = "https://players.brightcove.net/YOUR_ACCOUNT_ID/YOUR_PLAYER_ID_default/index.html?videoId=${content.videoID ?: ""}"
            )
        }
        val aboutVid = vidList.firstOrNull()
        // Missing coordinates default to 0.0, so a location without latitude or longitude still
        // gets a marker at 0,0.
        val marker = prenatalLocation.location?.let { location ->
            MarkerUI(
                name = location.name ?: "",
                latLong = LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0)
            )
        }
        // Sections keep the pageForItemID sort order of headingContent, not the order of the
        // filter names.
        val aboutContent = buildSections(
            headingContent,
            listOf(
                "About Us",
                "Birth Day",
                "Photography"
            )
        )
        val aboutTab = PrenatalTab(
            name = ProfileTabs.ABOUT.tabTitle,
            position = 0,
            video = aboutVid,
            sections = aboutContent
        )
        val parkingContent = buildSections(
            headingContent,
            listOf(
                "Parking"
            )
        )
        val parkingTab = PrenatalTab(
            name = ProfileTabs.PARKING.tabTitle,
            position = 1,
            map = marker,
            sections = parkingContent
        )
        val foodContent = buildSections(
            headingContent,
            listOf(
                "Food"
            )
        )
        val foodTab = PrenatalTab(
            name = ProfileTabs.FOOD.tabTitle,
            position = 2,
            sections = foodContent
        )
        val faqs = prenatalLocation.faqs?.map { it.toQAItemUI() }.orEmpty()
        val qaTab = PrenatalTab(
            name = ProfileTabs.HELP.tabTitle,
            position = 3,
            faqs = faqs
        )
        tabs.add(aboutTab)
        tabs.add(parkingTab)
        tabs.add(foodTab)
        tabs.add(qaTab)
        return tabs
    }

    /**
     * Keeps items whose itemDisplayName is one of the filters, with image URLs in the description
     * rewritten. Null content gives an empty list.
     */
    private fun buildSections(
        content: List<PrenatalContent>?,
        filters: List<String>
    ): List<PrenatalSection> {
        return content?.filter {
            filters.contains(it.itemDisplayName)
        }?.map { item ->
            PrenatalSection(
                title = item.title,
                body = item.description?.let { fixImageUrls(it) }
            )
        } ?: emptyList()
    }

    private fun fixImageUrls(html: String): String {
        // Any exception while rewriting returns the HTML unchanged, so a section body is never
        // dropped.
        return try {
            fixRelativeUrls(html, "https://www.healthsystem.example/")

        } catch (e: Exception) {
            html
        }
    }

    /**
     * Jsoup.parse builds a full document, so the returned string includes html, head and body
     * wrappers around the original fragment.
     */
    private fun fixRelativeUrls(html: String, baseUrl: String): String {
        val doc = Jsoup.parse(html)

        val images = doc.select("img")
        for (img in images) {
            val url = img.attr("src")
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                img.attr("src", baseUrl + url)
            }
        }
        return doc.html()
    }

    companion object
}
