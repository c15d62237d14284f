/*
 * Navigation progress: a step index and three distances, all private.
 */
package com.evvera.ui.events

data class OnNavStepUpdate(
    private val index: Int,
    private val distToNextStep: Long,
    private val distToDest: Long,
    private val distToStep: Long
)
