/*
 * Tries to record the "Newbie" accomplishment. Only when the data manager reports that it was
 * newly added does this mark the view model's first load and sync accomplishments.
 */
package org.galmero.physicianfinder.ui.prenatal.home

class NewbieCheckLambda(private val viewModel: PrenatalHomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val dataManager = viewModel.dataManager
        val addedNewAccomplishment = dataManager.addNewAccomplishment(
            badgeName = "Newbie"
        )

        if (addedNewAccomplishment) {
            with(viewModel) {
                isFirstLoad = true
                val dataManager = dataManager
                dataManager.syncAccomplishments()
            }
        }
    }
}
