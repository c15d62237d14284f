/*
 * Declares the contract for a navigation-directions component. Map navigation callbacks feed it
 * step changes, progress distances and the current route step, along with off-route and wrong-way
 * flags. Observers read back the current direction, off-route and recalculation state, and
 * map-centering events as flows.
 */
package com.evvera.service

import com.prinelio.map.GZMNavIcon
import com.prinelio.map.GZMNavStepInfo
import com.evvera.model.domain.Site
import com.evvera.model.ui.NavigationalDirectionUi
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface NavDirectionsController {

    //Center Map
    fun getCenterMapEvents(): SharedFlow<Boolean>

    fun showOffRoute()

    //Route Context
    fun setRouteContext(site: Site?, buildingId: Int?)

    fun setOffRoute(isOffRoute: Boolean)

    fun isWrongWay(): Boolean

    fun getOffRouteAlert(): StateFlow<Boolean>

    fun showRecalculating()

    fun updateDirection(iconIndex: GZMNavIcon, text: String?)

    fun setRouteStep(stepInfo: GZMNavStepInfo)

    fun getOffRouteFlow(): StateFlow<Boolean>

    fun reset()

    fun getDirectionFlow(): StateFlow<NavigationalDirectionUi?>

    /**
     * The flag is named for whether the map already follows the user; the shown implementation
     * emits a centering event only when it is false.
     */
    fun onStepChanged(shouldCenterMapOnUser: Boolean, stepInfo: GZMNavStepInfo)

    /**
     * The shown implementation takes distances in the provider's units and rounds them to
     * multiples of five before they appear in text.
     */
    fun onProgress(
        index: Int,
        distToNextStep: Long,
        distToDest: Long,
        distToStep: Long,
    )

    fun isOffRoute(): Boolean

    fun setWrongWay(isWrongWay: Boolean)

    fun setSpeechEnabled(enabled: Boolean)
}
