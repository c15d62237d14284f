/*
 * Holds the state of a week-by-week document screen covering weeks 0 to 40: the current week, the
 * language, the parsed results, the sheet and the badge dialog, each kept in a flow. The document
 * and week entry for the selected language and week are derived by combining those flows. The init
 * block starts one collector per flow, and most of them hand each value to a helper object built
 * with this view model. UI events come in through onEvent, which steps the week, requests
 * downloads, emits links or tracks actions. Rewarded badge ids wait in pendingSelections and are
 * shown one at a time, only while isBusy is false.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import androidx.compose.material3.SheetValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJResultsUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSheetDetailsLayoutUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.data.manager.GamificationRepository
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.repository.DocumentStore
import androidx.compose.material3.ExperimentalMaterial3Api
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.BaseViewModel

class MpjViewModel: BaseViewModel() {

    companion object

    /**
     * Starts at 0 and is overwritten with the caller's timestamp each time unlockBadgeReward runs,
     * before the unlock itself.
     */
    internal var lastSelectedTime = 0L

    val documentStore: DocumentStore by inject()

    val accomplishmentRepository: UserAccomplishmentRepository by inject()

    private val gamificationRepository: GamificationRepository by inject()

    // The full list of MPJs
    internal val selectedMpjResults = MutableStateFlow<MPJResultsUI?>(null)

    internal val documentName = MutableStateFlow<String?>(null)

    val showAlternateLabels = MutableStateFlow(false)

    /**
     * Besides its own collector in init, each change here re-runs the weekState and documentState
     * lookups.
     */
    val currentWeek = MutableStateFlow<Int>(0)

    val trimester = MutableStateFlow<Int>(0)

    /**
     * Kept as a fraction of week 40 by setProgress.
     */
    val progress = MutableStateFlow<Float>(0f)

    val selectedLanguage = MutableStateFlow<LanguageUI?>(null)

    val sheetDetails = MutableStateFlow<MPJSheetDetailsLayoutUI?>(null)

    val isSheetExpanded = MutableStateFlow(false)

    val showSpinner = MutableStateFlow(false)

    // The week entry of the current week in the document for the selected language (English by default)
    val weekState = combine(selectedLanguage, currentWeek, selectedMpjResults){ language, week, r  ->

        r?.mpjs?.firstOrNull { it.languageCode == (language?.code ?: "EN") }?.documents?.firstOrNull{ doc -> doc.weeks?.any { it.week == week } == true }?.weeks?.firstOrNull { it.week == currentWeek.value }
    }.stateInScopeOrDefault(null)

    // All badges of the player
    val allBadges = MutableStateFlow<List<BadgeItem>?>(null)

    val displayedBadges = MutableStateFlow<List<BadgeItem>>(emptyList())

    /**
     * While true, selectPendingBadge does nothing. BadgeDialogDismissedEvent sets it back to
     * false, and each change also re-filters filteredBadges.
     */
    val isBusy = MutableStateFlow(false)
    /**
     * Both label ids are written by selectBadge before the badge is emitted, so a collector of the
     * badge can read them.
     */
    val titleResId = MutableStateFlow<Int?>(null)
    val subtitleResId = MutableStateFlow<Int?>(null)
    val selectedBadge = MutableStateFlow<BadgeItem?>(null)
    /**
     * Each emission triggers a repository refresh; collectLatest cancels a refresh still running
     * when a newer request arrives.
     */
    val refreshEvents = MutableSharedFlow<Unit>()
    /**
     * Carries the file names taken from SheetDetailsEvent.
     */
    val downloadRequests = MutableSharedFlow<String>()

    /**
     * Receives a route only after NavigateUp has been posted.
     */
    val linkEvents = MutableSharedFlow<String>()

    /**
     * With no replay or buffer, emit waits for the collector started in init, and an emission made
     * while nothing collects is lost.
     */
    private val badgeSelectionEvents = MutableSharedFlow<BadgeItem>()
    // Ids of badges waiting to be selected
    internal val pendingSelections = ArrayDeque<String>()

    /**
     * Same lookup as weekState, but it stops at the document. It takes the language entry whose
     * code matches the selection, or "EN" when none is selected, then the first document whose
     * weeks include the current week. The result is null if any step finds nothing.
     */
    val documentState = combine(selectedLanguage, currentWeek, selectedMpjResults){ language, week, r  ->

        r?.mpjs?.firstOrNull { it.languageCode == (language?.code ?: "EN") }?.documents?.firstOrNull{ doc -> doc.weeks?.any { it.week == week } == true }

    }.stateInScopeOrDefault(null)


    // The badges that aren't waiting in the selection queue
    val filteredBadges = isBusy.combine(allBadges) { _, list -> list?.filter { !pendingSelections.contains(it.id) } }.stateInScopeOrDefault(emptyList())


    /**
     * Events carrying a null sheet reference or null route do nothing.
     */
    fun onEvent(event: MpjUiEvent){
        when( event ){
            is MpjUiEvent.BackClickEvent -> navigateToRoot()
            is MpjUiEvent.HeaderNextClickEvent -> adjustWeek( 1)
            is MpjUiEvent.HeaderPreviousClickEvent -> adjustWeek(-1)
            is MpjUiEvent.SheetDetailsEvent -> event.sheetDetailsReference?.let { requestDownload(it) }
            is MpjUiEvent.DismissSheetClickEvent -> hideSheet()
            is MpjUiEvent.NavigationRouteClickEvent -> event.navigationRoute?.let { openRouteAfterNavUp(it) }
            is MpjUiEvent.LinkEvent -> openWebLink(event.link)
            is MpjUiEvent.ItemActionEvent -> trackAction(event.itemId, event.action)
            is MpjUiEvent.BadgeDialogDismissedEvent -> isBusy.value = false
            else -> {/* nothing to do*/}
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun hideSheet() = launchDefault {
        updateSheetState(SheetValue.Hidden)
    }

    private fun requestDownload(fileName: String) = launchDefault {
        downloadRequests.emit(fileName)
    }

    /**
     * With steps of ±1 the week stays in 0..40. For example, 39 with +1 gives 40, but 40 with +1
     * and 0 with -1 leave it unchanged. A current value outside 0..40 is never changed here.
     */
    private fun adjustWeek(adjustWeekBy: Int){
        val current = currentWeek.value
        if(current in 0..40 && !(current == 0 && adjustWeekBy == -1) && !(current == 40 && adjustWeekBy == 1)) currentWeek.value = (current + adjustWeekBy)
    }

    /**
     * Each collector runs in its own coroutine in viewModelScope, so the launch order does not
     * order their work.
     */
    init {
        viewModelScope.launch {
            gamificationRepository.getActiveState().collectLatest { BooleanStateUpdater(this@MpjViewModel).emitBoolean(it) }
        }
        viewModelScope.launch {
            // One refresh at start; later refreshes come only through refreshEvents.
            accomplishmentRepository.refresh()
        }


        viewModelScope.launch {
            refreshEvents.collectLatest { accomplishmentRepository.refresh() }
        }
        viewModelScope.launch {
            selectedLanguage.collectLatest {
                // Cleared before the new language is handled, so the previous language's sheet
                // details are not kept.
                sheetDetails.value = null
                LanguageUpdateCollector(this@MpjViewModel).collect(it)
            }
        }
        viewModelScope.launch {
            accomplishmentRepository.observeDueDate().collectLatest { DateSelectionCollector(this@MpjViewModel).collect(it) }
        }

        viewModelScope.launch {
            // A newer week cancels unfinished handling of the previous one.
            currentWeek.collectLatest { week -> WeekSelectionCollector(this@MpjViewModel).collectWeek(week) }
        }

        // Runs concurrently with the document observers launched below; nothing makes it finish
        // before they start.
        viewModelScope.launch { documentStore.clearDocuments() }

        viewModelScope.launch {
            documentStore.observeDocumentError().collectLatest { MpjResultsParser(this@MpjViewModel).parse(it) }
        }
        viewModelScope.launch {
            downloadRequests.collectLatest { StringStateCollector(this@MpjViewModel).collect(it) }
        }
        viewModelScope.launch {
            // The sheet is expanded only while a document name is set; the named document is downloaded for it.
            documentName.collectLatest { name ->
                isSheetExpanded.value = name != null
                StringInputCollector(this@MpjViewModel).emitInput(name)
            }
        }
        viewModelScope.launch {
            documentStore.observeDocumentName().collectLatest { SheetJsonParser(this@MpjViewModel).invoke(it) }
        }
        viewModelScope.launch {

            // The body discards every value and only keeps documentState subscribed.
            documentState.collectLatest { }
        }


        viewModelScope.launch {

            accomplishmentRepository.getAccomplishments().collectLatest { ListFilterCollector(this@MpjViewModel).invoke(it) }
        }
        viewModelScope.launch {
            // Each new badge list retries the queue, since a queued id can only be matched once
            // its badge is in the list.
            allBadges.collectLatest { selectPendingBadge() }
        }

        // Queue each rewarded badge and select it when possible
        viewModelScope.launch {
            // The body does not suspend, so collectLatest never drops a queued id. Each new reward
            // is stored as an accomplishment and queued; the reloaded badge list then selects it.
            gamificationRepository.getRewardsFlow().collectLatest { rules -> RewardsRuleProcessor(this@MpjViewModel).invoke(rules) }
        }

        viewModelScope.launch {
            badgeSelectionEvents.collectLatest { badge -> SelectedItemCollector(this@MpjViewModel).invoke(badge) }
        }
        // Select the next queued badge once the current one is dismissed
        viewModelScope.launch {
            isBusy.collectLatest { busy -> DelayedRefreshCollector(this@MpjViewModel).emitBoolean(busy) }

        }
    }

    /**
     * Weeks 0 to 13 map to 1 and 14 to 27 map to 2. Everything else maps to 3, including negatives
     * and weeks past 40: 20 gives 2, 30 gives 3.
     */
    internal fun setTrimester( week: Int ){
        trimester.value = when( week ){
            in 0..13 -> 1
            in 14..27 -> 2
            else -> 3
        }

    }

    /**
     * 20 gives 0.5 and 41 gives 1. Negative weeks are not clamped, so -4 gives -0.1.
     */
    internal fun setProgress( week: Int){
        progress.value = when {
            week == 0 -> 0f
            week > 40 -> 1f
            else -> (week / 40f)
        }
    }




    /**
     * Takes exactly one queued id per call. If no badge in the list has that id, the id is dropped
     * without a selection. isBusy is not set here.
     */
    internal fun selectPendingBadge() {
        val items = allBadges.value
        if (items != null && !pendingSelections.isEmpty() && !isBusy.value) {
            val id = pendingSelections.removeFirst()
            items.firstOrNull { it.id == id }?.let { selectBadge(it) }
        }
    }

    // Sets the dialog labels and emits the badge to show
    private fun selectBadge(badge: BadgeItem) = viewModelScope.launch {

        // showAlternateLabels picks which of the two title and subtitle pairs the dialog uses.
        val (title, subtitle) = if (showAlternateLabels.value) {
            Pair(R.string.badge_title_2, R.string.toast_reward_2)
        } else {
            Pair(R.string.badge_title_1, R.string.toast_reward)
        }

        titleResId.value = title
        subtitleResId.value = subtitle
        badgeSelectionEvents.emit(badge)

    }

    /**
     * Fire and forget; the returned Job is not kept by onEvent.
     */
    private fun trackAction(itemId: String, action: ActionType) = viewModelScope.launch {
        gamificationRepository.trackAction(itemId, action)
    }
    /**
     * The NavigateUp command is posted before the route is emitted, so the route is opened after
     * leaving this screen.
     */
    private fun openRouteAfterNavUp(route: String) = launchDefault {
        getNavigationDirections().postLiveValue(NavigationCommand.NavigateUp)
        linkEvents.emit(route)

    }

    /**
     * The timestamp is recorded, the badge unlocked and a VIEW action tracked for the same id, in
     * that order, all inside loadingState.wrap.
     */
    internal fun unlockBadgeReward(badgeId: String, timestamp: Long) = viewModelScope.launch {

        loadingState.wrap {
            lastSelectedTime = timestamp
            BadgeRewardUnlocker(this@MpjViewModel, badgeId, timestamp).unlock()
            gamificationRepository.trackAction(badgeId, ActionType.VIEW)
        }


    }

}
