/*
 * Draws the search bar's icon from a core library drawable.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object OrgSelectionHeaderSearchIconLambda {

    /**
     * Shows the search icon of the search bar.
     */
    @Composable
    fun renderIcon() {
        // The drawable comes from the core library's R, written out in full because this file
        // imports no R class.
        Icon(painterResource(com.brivitra.patientengagement.core.R.drawable.wp_ic_search), "")
    }
}
