package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI

/**
 * Observer that updates the filter visible state based on the selected language.
 */
internal class SpanishLanguageObserver(
    private val viewModel: PrenatalClassViewModel,
) : suspend (LanguageUI?) -> Unit {
    override suspend operator fun invoke(language: LanguageUI?) {
        // Null leaves visibility unchanged; any non-null code other than exactly "ES" hides the
        // filter.
        language?.let {
            viewModel.filterVisibleState.value = (it.code == "ES")
        }
    }
}
