/*
 * Holds the content slots and button settings for one captured-workflow step as a plain data
 * class.
 */
package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.compose.runtime.Composable

/**
 * Header content receives a clip flag; cancel and back buttons default to hidden with null
 * handlers.
 */
data class CapturedWorkflowDetails(
    val activityTitle: String,
    val headerImageContent: (@Composable (shouldClip: Boolean) -> Unit)?,

    val bodyContent: @Composable () -> Unit,
    val buttonContent: @Composable () -> Unit,

    val progressDots: ProgressDotDetails?,

    val showCancelButton: Boolean = false,
    val onCancelButtonPressed: (() -> Unit)? = null,

    val showBackButton: Boolean = false,
    val onBackButtonPressed: (() -> Unit)? = null,
    val onSystemBackButtonPressed: (() -> Unit)? = null
)
