package org.galmero.physicianfinder.compose.wayfinding.widgets

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState

/**
 * Parking-related dialog content, separated into composable lambdas
 */
object ParkingDialogComposables {
    /**
     * Default content
     */
    val defaultContent: @Composable () -> Unit = { ParkingSavedDialogMessage() }

    /**
     * Save success
     */
    val saveSuccessContent: @Composable () -> Unit = {
        ParkingDialogContent(DialogState.SaveSuccess)
    }

    /**
     * Delete parking spot success
     */
    val deleteSuccessContent: @Composable () -> Unit = {
        ParkingDialogContent(DialogState.DeleteSuccess)
    }

    /**
     * Confirm delete parking spot
     */
    val confirmDeleteContent: @Composable () -> Unit = {
        ParkingDialogContent(DialogState.ConfirmDelete)
    }

    /**
     * Confirm clear parking point
     */
    val confirmClearContent: @Composable () -> Unit = {
        ParkingDialogContent(DialogState.ConfirmClearParking)
    }
}
