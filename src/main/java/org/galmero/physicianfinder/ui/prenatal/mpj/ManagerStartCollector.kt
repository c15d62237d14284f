/*
 * Each Unit emission refreshes the view model's accomplishment repository.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

class ManagerStartCollector(private val viewModel: MpjViewModel) {
    suspend fun invoke(unit: Unit) {
        viewModel.accomplishmentRepository.refresh()
    }
}
