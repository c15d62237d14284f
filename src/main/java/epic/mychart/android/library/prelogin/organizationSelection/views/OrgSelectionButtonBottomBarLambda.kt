package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The content of the Org Selection button's bottom app bar.
 */
internal object OrgSelectionButtonBottomBarLambda {

    /**
     * The bottom app bar has no content.
     */
    @Composable
    fun RowScope.renderContent() {
    }
}
