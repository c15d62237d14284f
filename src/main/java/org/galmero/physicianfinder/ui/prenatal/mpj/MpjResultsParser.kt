/*
 * Parses a JSON string into journey results with Gson and stores them as the view model's selected
 * results.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import com.google.gson.Gson
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJResultsUI
import timber.log.Timber

internal class MpjResultsParser(
    private val viewModel: MpjViewModel
) {
    suspend fun parse(json: String) {
        try {
            val gson = Gson()
            viewModel.selectedMpjResults.value = gson.fromJson(json, MPJResultsUI::class.java)
        } catch (e: Exception) {
            // A failed parse is only logged, so the previously selected results stay in place.
            Timber.e("MPJ document conversion failed, exception: ${e.message}")
        }
    }
}
