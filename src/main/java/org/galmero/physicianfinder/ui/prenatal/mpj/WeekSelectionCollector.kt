package org.galmero.physicianfinder.ui.prenatal.mpj

internal class WeekSelectionCollector(
    private val viewModel: MpjViewModel
) {
    suspend fun collectWeek(week: Int) {
        // The week is applied before the document is refreshed for it.
        viewModel.applyWeek(week)
        viewModel.refreshDocument(week)
    }
}
