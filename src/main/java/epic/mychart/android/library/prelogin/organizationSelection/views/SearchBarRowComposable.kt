/*
 * Builds a row of icon buttons tied to the search text in the shared OrgSelectionActivity.state.
 * Each time it composes, it reads searchText, decides whether a clear button is needed, and always
 * adds a microphone button. The clear button writes searchText back through clearSearchText. The
 * microphone button passes the constructor's context and launcher to the package-level
 * launchVoiceToText.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.utilities.StringUtils
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity

/**
 * Composable for the search bar row containing voice input and clear buttons.
 * Handles logic for clearing search text and launching voice-to-text.
 */
private class SearchBarRowComposable(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    /**
     * Clears the search text in the ViewModel.
     */
    private fun clearSearchText() {
        OrgSelectionActivity.state.searchText.value = ""
    }

    /**
     * Launches voice-to-text input.
     */
    private fun launchVoiceToText(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // The full name makes the call reach the package-level function. An unqualified call here
        // would resolve to this member and recurse forever.
        epic.mychart.android.library.prelogin.organizationSelection.views.launchVoiceToText(context, launcher)
    }

    /**
     * Composes the search bar row with voice input and optional clear button.
     */
    @Composable
    fun composeSearchBar() {
        val searchText = OrgSelectionActivity.state.searchText.value
        // Text that StringUtils judges null or whitespace counts as empty, so a query made only of
        // spaces also hides the clear button.
        val isSearchTextEmpty = StringUtils.isNullOrWhiteSpace(searchText)

        Row(
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!isSearchTextEmpty) {
                IconButton(
                    onClick = { clearSearchText() },
                    modifier = Modifier.padding(horizontal = 15.dp),
                ) {
                    ClearIconComposable(context).composeClearIcon()
                }
            }
            // The microphone button is added whatever the text. It comes after the optional clear
            // button, so it is always last in the row.
            IconButton(onClick = { launchVoiceToText(context, launcher) }) {
                MicIconComposable(context).composeMicIcon()
            }
        }
    }
}
