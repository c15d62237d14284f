/*
 * Saves a detail item as a parking point through the view model's parking repository. On success
 * it shows the save-success dialog, hides the parking sheet and selects the point on the map, and
 * a null item does nothing.
 */
package org.galmero.physicianfinder.ui.wayfinding

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.state.DialogState
import org.galmero.physicianfinder.compose.wayfinding.state.SheetState

internal class SaveDetailItemLambda(
    private val detailItem: WayfindingDetailItemUi?,
    private val viewModel: WayfindingViewModel
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        if (detailItem != null) {
            val result = runCatching {
                viewModel.parkingRepository.saveParkingPoi(detailItem!!)
            }
            result.exceptionOrNull()?.let {
                // Cancellation is rethrown, not logged, so that runCatching does not swallow
                // coroutine cancellation and the success steps are skipped.
                if (it is CancellationException) throw it
                viewModel.logMessage("Unable to save parking POI | ${it.message}")
            }
            // On any other failure the exception is logged and both states keep their values, so no success
            // dialog appears.
            if (result.isSuccess) {
                viewModel.dialogState.value = DialogState.SaveSuccess
                viewModel.parkingSheetState.value = SheetState.Hidden
                viewModel.selectPoiOnMap(detailItem)
            }
        }
    }
}
