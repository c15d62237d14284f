package epic.mychart.android.library.prelogin.organizationSelection.views

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import epic.mychart.android.library.R

/**
 * Composable for the clear icon button.
 * Displays a cancel icon for clearing the search text.
 */
internal class ClearIconComposable(private val context: Context) {
    /**
     * Composes the clear icon with its size and accessibility description.
     */
    @Composable
    fun composeClearIcon() {
        // 28.dp matches MicIconComposable so both icons in the search row have the same size; the
        // description lets screen readers announce the action.
        Icon(
            painter = painterResource(R.drawable.wp_icon_cancel),
            contentDescription = context.getString(R.string.wp_org_selection_clear_search_content_description),
            modifier = Modifier.size(28.dp),
        )
    }
}
