/*
 * Parses a JSON string into MPJSheetDetailsLayoutUI and publishes the result as sheetDetails. Any
 * exception is logged and leaves sheetDetails unchanged.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import com.google.gson.Gson
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSheetDetailsLayoutUI
import timber.log.Timber

class SheetJsonParser(private val viewModel: MpjViewModel) {
    suspend fun invoke(input: String) {
        try {
            viewModel.sheetDetails.value = Gson().fromJson(input, MPJSheetDetailsLayoutUI::class.java)
        } catch (e: Exception) {
            Timber.e("MPJ sheet document conversion failed, exception: ${e.message}")
        }
    }
}
