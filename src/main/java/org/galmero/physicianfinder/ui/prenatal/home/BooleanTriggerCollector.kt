package org.galmero.physicianfinder.ui.prenatal.home

/**
 * Collector body for a boolean flow: every emitted value -> checkNewbieWarning()
 */
class BooleanTriggerCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: Boolean) {
        // The emitted value is ignored; true and false both re-run the check.
        viewModel.checkNewbieWarning()
    }
}
