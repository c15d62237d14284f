package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import epic.mychart.android.library.R

/**
 * The text for our header's dropdown menu's preferences item.
 */
internal object OrgSelectionHeaderMenuTextLambda {

    /**
     * Shows the preferences menu text in the body font.
     */
    @Composable
    fun RowScope.renderContent() {
        // The RowScope receiver means this can only be called inside a row, such as the menu
        // item's content.
        MyChartText(R.string.wp_menu_preferences, fontRamp = FontRamp.Body)
    }
}
