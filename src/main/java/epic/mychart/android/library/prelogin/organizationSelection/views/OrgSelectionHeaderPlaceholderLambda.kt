package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.runtime.Composable
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import epic.mychart.android.library.R

/**
 * The Query placeholder for our search bar.
 */
internal object OrgSelectionHeaderPlaceholderLambda {

    /**
     * Shows the search bar placeholder text in the subtle font.
     */
    @Composable
    fun renderContent() {
        // Shown only as a hint; the wording comes from a localized string resource and takes no
        // state.
        MyChartText(R.string.wp_org_selection_search_bar_placeholder, fontRamp = FontRamp.Subtle)
    }
}
