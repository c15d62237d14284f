package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.QAItemUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI

/**
 * State holder for the main screen of the Prenatal Program.
 *
 * @param[isLoading] Indicator for whether the screen is currently loading data or not.
 * @param[hasDueDate] Indicates whether the user has entered their due date and is
 * enrolled in the program or not.
 * @param[isUsersLanguagePreferenceSpanish] Indicates the language the user has chosen to view
 * the app's content in.
 * @param[showDialog] Determines whether the dialog is visible or not.
 * @param[currentFaqPageSelected] Indicates which FAQ item is selected by the user.
 * @param[badgeDialogTitle] The current badge's title.
 * @param[badgeDialogSubTitle] The current badge's sub-title.
 * @param[headingText] A string representing the user's current learning week.
 * @param[currentLearningWeek] Current learning week for the user.
 * @param[videosList] A list representing the list of videos.
 * @param[locationsList] List of locations.
 * @param[faqList] A list of frequently asked questions.
 * @param[mostRecentBadges] A list of recently awarded badges.
 * @param[allBadges] A list of all the possible badges the user can earn.
 * @param[earnedBadges] A list of badges the user has earned.
 * @param[badgeShown] The current badge being shown in the dialog, if one is shown.
 * @param[onEvent] Allows the user to handle prenatal user events.
 */
data class PrenatalHomeScreenState(
    val isLoading: State<Boolean>,
    val hasDueDate: State<Boolean>,
    val isUsersLanguagePreferenceSpanish: State<Boolean>,
    val showDialog: State<Boolean>,
    val currentFaqPageSelected: State<Int>,
    val badgeDialogTitle: State<Int?>,
    val badgeDialogSubTitle: State<Int?>,
    val headingText: State<String>,
    val currentLearningWeek: State<Int>,
    val videosList: State<List<VideoUI?>>,
    val locationsList: State<List<PrenatalLocationUI?>>,
    val faqList: State<List<QAItemUI>?>,
    val mostRecentBadges: State<List<BadgeItem?>>,
    val allBadges: State<List<BadgeItem?>>,
    val earnedBadges: State<List<BadgeItem?>>,
    val badgeShown: State<BadgeItem?>,
    val onEvent: (PrenatalUiEvent) -> Unit
)
