package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable for a full-width container Box around the given content.
 */
private class ContentColumnComposable(
    private val content: @Composable () -> Unit,
) {
    /**
     * Composes the container with its alignment and sizing.
     */
    @Composable
    fun composeContent() {
        // Filling the width lets TopStart place narrower content at the leading edge instead of
        // wherever the parent would put it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
