/*
 * Names the selected point of interest and whether to center on it.
 */
package com.evvera.model.ui

import com.prinelio.map.GZMPlaceMapId

data class SelectedPoiUi(
    val poiMapId: GZMPlaceMapId,
    val centerOnPoi: Boolean,
)
