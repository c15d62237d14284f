/*
 * Turns alternate labels on only for the code ES and off for other languages; a null language
 * changes nothing.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI

internal class LanguageUpdateCollector(
    private val viewModel: MpjViewModel
) {
    suspend fun collect(language: LanguageUI?) {
        if (language != null) {
            viewModel.showAlternateLabels.value = (language.code == "ES")
        }
    }
}
