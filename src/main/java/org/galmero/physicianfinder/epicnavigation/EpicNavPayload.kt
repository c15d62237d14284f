package org.galmero.physicianfinder.epicnavigation

import java.io.Serializable

/**
 * Request object for starting up an Epic screen.
 * @param epicScreen the screen to go to
 * @param returnNavId navigation destination to return to when the epic screen is closed
 * @param newNavId navigation destination once epic screen access is granted
 */
data class EpicNavPayload(
    val epicScreen: EpicScreen,
    val returnNavId: Int?,
    val newNavId: Int?
): Serializable
