package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item content for the horizontal progress dots row; the dot of the current step is highlighted.
 */
internal class ProgressDotsItemContent(val progressDots: ProgressDotDetails): @Composable (LazyItemScope.(index: Int) -> Unit) {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // One dot is highlighted when currentStep is a valid index; an out-of-range currentStep
        // highlights none.
        ProgressDot(index == progressDots.currentStep)
    }
}
