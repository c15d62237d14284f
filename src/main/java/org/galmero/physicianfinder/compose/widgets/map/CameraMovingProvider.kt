package org.galmero.physicianfinder.compose.widgets.map

import com.google.maps.android.compose.CameraPositionState

/**
 * snapshotFlow source that returns cameraPositionState.isMoving unchanged on every call.
 */
internal class CameraMovingProvider(
    private val cameraPositionState: CameraPositionState
) : () -> Boolean {
    override fun invoke(): Boolean = cameraPositionState.isMoving
}
