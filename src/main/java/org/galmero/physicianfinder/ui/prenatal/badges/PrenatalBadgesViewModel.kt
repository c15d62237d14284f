/*
 * Holds the state of the prenatal badges screen. Repository streams fill the full and earned
 * lists, and each new full list or language is regrouped into three tabs (all, earned, not yet
 * earned), with counts and a localized subtitle. The init block launches separate coroutines in
 * viewModelScope, so refreshing, clearing and collecting run concurrently rather than in a fixed
 * order. UI events arrive through onEvent. A click on a badge that is in the full list sets the
 * dialog text and passes the badge through a shared flow that opens the dialog.
 */
package org.galmero.physicianfinder.ui.prenatal.badges

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalBadgeEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeTabUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.util.ResourceResolver
import org.galmero.physicianfinder.ui.util.intToText

class PrenatalBadgesViewModel : BaseViewModel() {
    private val repository: UserAccomplishmentRepository by inject()

    /**
     * True only when the last language received has code "ES". It chooses the Spanish or English
     * string resources.
     */
    private val _isSpanish = MutableStateFlow(false)

    private val _isSelectedDialogOpen = MutableStateFlow(false)
    private val _allBadges = MutableStateFlow<List<BadgeItem>>(value = emptyList())

    private val _earnedBadges = MutableStateFlow<List<BadgeItem>>(value = emptyList())

    /**
     * Empty until groupBadges first runs. After that it holds three tabs with zOrder 0, 1 and 2.
     */
    private val _sections = MutableStateFlow<List<BadgeTabUI>>(value = emptyList())

    private val _selectedBadge = MutableStateFlow<BadgeItem?>(value = null)

    private val _earnedCount = MutableStateFlow<Int>(value = 0)
    private val _totalCount = MutableStateFlow<Int>(value = 0)
    private val _subtitleText = MutableStateFlow<String>(value = "")
    /**
     * String resource id for the dialog text. It stays null until a badge is selected and is never
     * reset here.
     */
    private val _dialogVisible = MutableStateFlow<Int?>(value = null)

    /**
     * Has no replay, so a signal emitted while no collector is subscribed is dropped.
     */
    private val _refreshSignal = MutableSharedFlow<Unit>()

    private val _badgeSelectionEvents = MutableSharedFlow<BadgeItem>()

    private val _language = MutableStateFlow<LanguageUI?>(null)

    /**
     * These getters return the mutable flows themselves, so anyone holding them can also set or
     * emit values.
     */
    val refreshSignal get() = _refreshSignal
    val earnedCount get() = _earnedCount
    val totalCount get() = _totalCount
    val earnedBadges get() = _earnedBadges
    val allBadges get() = _allBadges

    val sections get() = _sections
    val dialogState get() = _isSelectedDialogOpen
    val selectedBadge get() = _selectedBadge
    val isSpanish get() = _isSpanish
    val language get() = _language
    val subtitle get() = _subtitleText
    val dialogVisible get() = _dialogVisible

    init {
        viewModelScope.launch {
            repository.refresh()
        }

        viewModelScope.launch {
            // collectLatest cancels a refresh that is still running when a new signal arrives.
            _refreshSignal.collectLatest{
                repository.refresh()
            }
        }

        viewModelScope.launch {
            language.collectLatest {
                it?.let {
                    // The match is exact, so "es" or any other code gives English. The current
                    // list is regrouped so the tab titles and subtitle follow the language.
                    _isSpanish.value = it.code == "ES"
                    groupBadges(_allBadges.value)
                }
            }
        }

        viewModelScope.launch {
            repository.clearAccomplishments()
        }

        viewModelScope.launch {
            repository.getAccomplishments().collectLatest {
                _allBadges.value = it
            }
        }

        viewModelScope.launch {
            // The earned list is not read by groupBadges, which builds its earned tab from the
            // badgeEarned flags in the full list.
            repository.observeAccomplishments().collectLatest {
                _earnedBadges.value = it
            }
        }

        viewModelScope.launch {
            // StateFlow emits its current value first, so this runs once with the empty list and
            // produces three empty tabs with counts of 0.
            allBadges.collectLatest { emittedList ->
                groupBadges(emittedList)
            }
        }

        viewModelScope.launch {
            _badgeSelectionEvents.collectLatest { badge ->
                _isSelectedDialogOpen.value = true
                _selectedBadge.value = badge
            }
        }
    }

    private fun selectBadge(badge: BadgeItem) = viewModelScope.launch {
        // Matching uses equals, so clicks on badges missing from the current full list are
        // ignored.
        if (_allBadges.value.contains(badge)) {
            val textResource = if (_isSpanish.value) R.string.earned_spanish else R.string.earned_english
            _dialogVisible.value = textResource
            // emit can suspend until the collector receives the badge, which is why this runs
            // inside a launched coroutine.
            _badgeSelectionEvents.emit(badge)
        }
    }

    private fun groupBadges(badges: List<BadgeItem>) {
        // Titles are resolved when grouping, so a language change only shows up after a regroup.
        val  (allSectionTitle, earnedSectionTitle, unearnedSectionTitle) = if (_isSpanish.value) {
            Triple(
                R.string.badges_spanish.intToText(),
                R.string.earned_spanish.intToText(),
                R.string.not_yet_earned_spanish.intToText())
        } else {
            Triple(R.string.badges_english.intToText(),
                R.string.earned_english.intToText(),
                R.string.not_yet_earned_english.intToText())
        }

        // Example with zOrders 3 (earned), 1 (unearned) and 2 (earned): all gives [1,2,3], earned
        // gives [2,3] and unearned gives [1]. Equal zOrders keep their list order because sorting
        // is stable.
        val earnedSection = badges.filter { it.badgeEarned
        }.sortedWith(EarnedBadgesComparator())

        val allSection = badges.sortedWith(AllBadgesComparator())

        val unearnedSection = badges.filter {
            !it.badgeEarned
        }.sortedWith(UnearnedBadgesComparator())

        // The second constructor parameter keeps its default value
        _sections.value = listOf(
            BadgeTabUI(allSectionTitle, badges = allSection, zOrder = 0),
            BadgeTabUI(earnedSectionTitle, badges = earnedSection, zOrder = 1),
            BadgeTabUI(unearnedSectionTitle, badges = unearnedSection, zOrder = 2)
        )

        _earnedCount.value = earnedSection.size
        _totalCount.value = allSection.size

        // Format arguments are the earned count, then the total: 2 and 3 in the example above.
        val subtitle = ResourceResolver.StringResolver(
            if (_isSpanish.value) R.string.earned_badges_spanish
            else R.string.earned_badges_english,
            earnedSection.size, badges.size
        ).getString()
        _subtitleText.value = subtitle
    }

    fun onEvent(e: PrenatalBadgeEvent) {
        when(e){
            is PrenatalBadgeEvent.BadgeItemClickEvent -> {
                selectBadge(e.item)
            }

            is PrenatalBadgeEvent.BadgeDialogDismissedEvent -> {
                // Only closes the dialog. selectedBadge and dialogVisible keep their last values.
                _isSelectedDialogOpen.value = false
            }

            is PrenatalBadgeEvent.BackClickEvent -> {
                navigateToRoot()
            }
        }
    }
}
