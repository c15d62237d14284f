/*
 * Forwards each camera-moving flag to onCameraMoving; when that callback is null, calls do
 * nothing.
 */
package org.galmero.physicianfinder.compose.widgets.map

internal class CameraMovingCallback(
    private val onCameraMoving: ((Boolean) -> Unit)?
) {
    suspend fun onMovingChanged(value: Boolean) {
        onCameraMoving?.invoke(value)
    }
}
