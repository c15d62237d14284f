package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI

/**
 * Collector body for the language: language != null -> isSpanish = lang.code == "ES"
 */
class LanguageCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: LanguageUI?) {
        // A null language leaves isSpanish unchanged; the comparison is case-sensitive, so "es"
        // gives false.
        it?.let {
            viewModel.isSpanish.value = it.code == "ES"
        }
    }
}
