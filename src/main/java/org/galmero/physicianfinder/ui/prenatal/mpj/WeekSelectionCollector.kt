package org.galmero.physicianfinder.ui.prenatal.mpj

internal class WeekSelectionCollector(
    private val viewModel: MpjViewModel
) {
    suspend fun collectWeek(week: Int) {
        // The trimester is set before the progress for the week.
        viewModel.setTrimester(week)
        viewModel.setProgress(week)
    }
}
