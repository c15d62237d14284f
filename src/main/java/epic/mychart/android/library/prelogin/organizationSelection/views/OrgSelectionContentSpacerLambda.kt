/*
 * Supplies a fixed-height blank item for the org selection lazy list.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrgSelectionContentSpacerLambda {

    /**
     * An 8dp spacer item in the org selection list.
     */
    @Composable
    fun LazyItemScope.renderContent() {
        // Only the height is set, so the spacer adds a vertical gap and takes no width.
        Spacer(Modifier.height(8.dp))
    }
}
