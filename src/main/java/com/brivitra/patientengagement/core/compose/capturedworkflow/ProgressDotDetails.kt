package com.brivitra.patientengagement.core.compose.capturedworkflow

/**
 * The progress dots of a captured workflow: which step (zero-based) is active, out of how many.
 */
class ProgressDotDetails(activeDot: Int, totalDots: Int) {
    val currentStep: Int = activeDot
    val totalSteps: Int = totalDots
}
