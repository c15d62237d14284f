package org.galmero.physicianfinder.ui.prenatal.home

class NewbieCheckLambda(private val viewModel: PrenatalHomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val dataManager = viewModel.callGetDataManager()
        val addedNewAccomplishment = dataManager.addNewAccomplishment(
            accomplishmentName = "Newbie"
        )

        // Only a newly added "Newbie" accomplishment sets the first-load flag and triggers a sync,
        // so repeat runs do neither.
        if (addedNewAccomplishment) {
            with(viewModel) {
                callSetFirstLoad(true)
                val dataManager = callGetDataManager()
                dataManager.syncAccomplishments()
            }
        }
    }
}
