package org.galmero.physicianfinder.ui.prenatal.home

/**
 * Collector body for a Unit flow: every emission -> reloadContent()
 */
class UnitRefreshCollector(private val viewModel: PrenatalHomeViewModel) {
    suspend operator fun invoke(it: Unit) {
        // Each emission is a bare signal; no value is read.
        viewModel.reloadContent()
    }
}
