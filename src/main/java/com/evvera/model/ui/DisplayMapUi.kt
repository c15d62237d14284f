/*
 * Holds which floor map to show and whether centering is animated.
 */
package com.evvera.model.ui

import com.prinelio.map.GZMFloorMapId

data class DisplayMapUi(
    val mapId: GZMFloorMapId,
    val centerMap: Boolean,
    val animateMapCentering: Boolean,
)
