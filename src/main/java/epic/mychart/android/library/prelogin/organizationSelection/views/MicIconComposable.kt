package epic.mychart.android.library.prelogin.organizationSelection.views

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.R as CoreR
import epic.mychart.android.library.R

/**
 * Composable for the microphone/voice input icon button.
 * Displays a microphone icon for voice-to-text search input.
 */
internal class MicIconComposable(private val context: Context) {
    /**
     * Composes the microphone icon with its size and accessibility description.
     */
    @Composable
    fun composeMicIcon() {
        // The painter comes from the core library's resources while the description comes from
        // this library's strings; both must stay available.
        Icon(
            painter = painterResource(CoreR.drawable.microphone_icon),
            contentDescription = context.getString(R.string.wp_org_selection_voice_to_text_content_description),
            modifier = Modifier.size(28.dp),
        )
    }
}
