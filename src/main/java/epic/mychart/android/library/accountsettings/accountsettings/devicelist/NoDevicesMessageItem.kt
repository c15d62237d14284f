/*
 * Renders the no-devices message as one lazy-list item: a centered body-text line read from a
 * string resource.
 */
package epic.mychart.android.library.accountsettings.accountsettings.devicelist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import epic.mychart.android.library.R

object NoDevicesMessageItem {
    @Composable
    fun Content(scope: LazyItemScope) {
        // Padding comes before fillMaxWidth, so the text spans the item width less 8dp on each
        // side, and the string is resolved through the composition's current Context.
        MyChartText(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            text = LocalContext.current.getString(R.string.wp_account_settings_no_devices),
            fontRamp = FontRamp.Body,
            textAlign = TextAlign.Center
        )
    }
}
