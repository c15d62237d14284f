/*
 * Renders the prenatal home screen from a PrenatalHomeScreenState: a badge dialog sits above a
 * lazy list of sections, and every user action goes back through state.onEvent as a
 * PrenatalUiEvent. PrenatalHomeScreen reads the state holders and decides which sections appear.
 * Each private LazyListScope helper adds one list item and picks Spanish or English string
 * resources from the language flag. Sections are shown in a fixed order, ending with a bottom
 * spacer.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalBadgeSection
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalCareHeader
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalFAQsSection
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalLearningCard
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalSectionType
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalSection
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel
import org.galmero.physicianfinder.compose.uimodels.prenatal.QAItemUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.BadgeDialog
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.height

@Composable
fun PrenatalHomeScreen(
    state: PrenatalHomeScreenState,
) {
    Column {
        // Each `by remember { ... }` keeps the state holder from the first composition and reads
        // its value through the delegate, so a change to the held value recomposes this screen.
        val spanishFaqState by remember { state.isUsersLanguagePreferenceSpanish }

        toggleLoadingComposable(state.isLoading)
        val headingText by remember { state.headingText }
        val badgeDialogTitle by remember { state.badgeDialogTitle }
        val badgeDialogSubTitle by remember { state.badgeDialogSubTitle }
        val mostRecentBadges by remember { state.mostRecentBadges }
        val allBadges by remember { state.allBadges }
        val badgeShown by remember { state.badgeShown }
        // The dialog's visibility is a local copy of showDialog rather than a direct read, so
        // BadgeDialog is driven by this composable's own state.
        var dialogState by remember { mutableStateOf(state.showDialog.value) }
        // Keyed on the current showDialog value, this effect restarts whenever that value changes
        // and copies it into dialogState, which keeps the local copy in step with the state.
        LaunchedEffect(key1 = state.showDialog.value, block = {
            dialogState = state.showDialog.value
        })
        // Null entries are dropped from the earned badges, while maxCount is the size of the whole
        // badge list; dismissing the dialog only sends BadgeDialogDismissed and leaves hiding it
        // to the state.
        BadgeDialog(
            showDialog = dialogState,
            badge = badgeShown,
            earnedBadges = mostRecentBadges.filterNotNull(),
            maxCount = allBadges.size,
            titleRes = badgeDialogTitle,
            labelRes = badgeDialogSubTitle,
            onDismiss = {
                state.onEvent(PrenatalUiEvent.BadgeDialogDismissed)
            }
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GalmeroColorPalette.ivory),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(getDimens().sectionSpacing)
            ) {
                item {
                    // Keyed on the heading so the header is recreated when the text changes
                    key(headingText) {
                        PrenatalCareHeader(
                            modifier = Modifier
                                .padding(top = getDimens().sectionSpacing)
                                .padding(horizontal = getDimens().contentPadding),
                            title = headingText
                        )
                    }
                }
                // The learning card is added only when a current week is set; a null week leaves
                // it out of the list entirely.
                state.currentLearningWeek.value?.let { currentLearningWeek ->
                    prenatalLearningCardLayout(
                        spanishFaqState,
                        currentLearningWeek,
                        state.onEvent
                    )
                }
                prenatalVideosSectionLayout(
                    spanishFaqState,
                    state.videosList.value.filterNotNull(),
                    state.onEvent
                )
                // Locations and FAQs are listed only for non-Spanish users, so inside this branch
                // false is passed as the language flag and the English locations header is always
                // chosen.
                if (!spanishFaqState) {
                    prenatalLocationsSectionLayout(
                        false,
                        state.locationsList.value.filterNotNull(),
                        state.onEvent
                    )
                    prenatalFaqsLayout(
                        false,
                        state.currentFaqPageSelected.value,
                        state.faqList.value.orEmpty(),
                        state.onEvent
                    )
                }
                // Badges wait until loading has finished and are shown only when a due date is
                // known; both checks read the state at composition time.
                if (!state.isLoading.value) {
                    if (state.hasDueDate.value) {
                        prenatalBadgesLayout(
                            spanishFaqState,
                            state.mostRecentBadges.value.filterNotNull(),
                            state.onEvent
                        )
                    }
                }
                item {
                    PrenatalHomeItem()
                }
            }
        }
    }
}

/**
 * Adds one item showing the most recent badges, with the header and the view-all link both
 * localized from the same flag.
 */
private fun LazyListScope.prenatalBadgesLayout(
    spanishFaqState: Boolean,
    mostRecentBadges: List<BadgeItem>,
    onEvent: (PrenatalUiEvent) -> Unit
) {
    item {
        PrenatalBadgeSection(
            header = stringResource(
                if (spanishFaqState) {
                    R.string.prenatal_badge_title_es
                } else {
                    R.string.prenatal_badge_title
                }
            ), link = stringResource(
                if (spanishFaqState) {
                    R.string.prenatal_badge_view_all_link_es
                } else {
                    R.string.prenatal_badge_view_all_link
                }
            ),
            content = mostRecentBadges,
            onEvent = onEvent
        )
    }
}

/**
 * Adds one item with the FAQ pager opened at currentFaqPageSelected; tapping a question sends its
 * link text as FaqLink.
 */
private fun LazyListScope.prenatalFaqsLayout(
    isExpanded: Boolean,
    currentFaqPageSelected: Int,
    faqList: List<QAItemUI>,
    onEvent: (PrenatalUiEvent) -> Unit
) {
    item {
        PrenatalFAQsSection(
            modifier = Modifier.padding(vertical = getDimens().contentPadding),
            initialPage = currentFaqPageSelected,
            faqs = faqList,
            onQuestionClick = { linkText ->
                onEvent(PrenatalUiEvent.FaqLink(linkText))
            },
        )
    }
}

/**
 * Adds one tappable weekly learning card, tagged "#mpjWeekly_cta", whose text depends on both the
 * language and the week number.
 */
private fun LazyListScope.prenatalLearningCardLayout(
    spanishFaqState: Boolean,
    currentLearningWeek: Int,
    onEvent: (PrenatalUiEvent) -> Unit
) {
    item {
        PrenatalLearningCard(
            modifier = Modifier
                .padding(horizontal = getDimens().contentPadding)
                .applyFsTag("#mpjWeekly_cta"),

            text = stringResource(
                id = if (spanishFaqState) {
                    // A week above zero selects the "weekly" text and anything else selects the
                    // "week" text. The week is also passed as the format argument, so week 12
                    // gives the weekly text formatted with 12, and week 0 gives the other text
                    // formatted with 0.
                    if (currentLearningWeek > 0)
                        R.string.prenatal_weekly_learning_click_text_es
                    else
                        R.string.prenatal_week_learning_click_text_es
                } else {
                    if (currentLearningWeek > 0)
                        R.string.prenatal_weekly_learning_click_text
                    else
                        R.string.prenatal_week_learning_click_text
                },
                currentLearningWeek
            ),
            onEvent = onEvent
        )
    }
}

/**
 * Adds one full-width Locations section tagged "#mpjLocations", localized by the given flag.
 */
private fun LazyListScope.prenatalLocationsSectionLayout(
    spanishFaqState: Boolean,
    locationsList: List<PrenatalModel>,
    onEvent: (PrenatalUiEvent) -> Unit
) {
    item {
        PrenatalSection(
            modifier = Modifier.fillMaxWidth(),
            header = stringResource(
                if (spanishFaqState) {
                    R.string.pc_home_locations_header_es
                } else {
                    R.string.pc_home_locations_header
                }
            ),
            fsTag = "#mpjLocations",
            content = locationsList,
            type = PrenatalSectionType.Locations,
            onEvent = onEvent
        )
    }
}

/**
 * Adds one Videos section tagged "#mpjVideoLearnings". Unlike the other sections it is listed for
 * both languages, and it takes its header from the flag.
 */
private fun LazyListScope.prenatalVideosSectionLayout(
    spanishFaqState: Boolean,
    videosList: List<PrenatalModel>,
    onEvent: (PrenatalUiEvent) -> Unit
) {
    item {
        PrenatalSection(
            header = stringResource(
                if (spanishFaqState) {
                    R.string.pc_home_videos_header_es
                } else {
                    R.string.pc_home_videos_header
                }
            ),
            fsTag = "#mpjVideoLearnings",
            content = videosList,
            type = PrenatalSectionType.Videos,
            onEvent = onEvent
        )
    }
}

/** The list's last item: room below the sections so the last one clears the navigation bar. */
@Composable
private fun PrenatalHomeItem() {
    // The height is added on top of the navigation bar inset, so the final gap matches the spacing
    // between sections.
    Spacer(modifier = Modifier.navigationBarsPadding().height(getDimens().sectionSpacing))
}
