/*
 * Pairs navigation step info with a map-centering flag, both kept private.
 */
package com.evvera.ui.events

import com.prinelio.map.GZMNavStepInfo

data class OnNavStep(
    private val shouldCenterMapOnUser: Boolean,
    private val stepInfo: GZMNavStepInfo
)
