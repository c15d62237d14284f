/*
 * Reloads schedules on every emitted index, ignoring its value, so even a repeated index reloads.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector

internal class IndexReloadHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = collectIndex(value)
    suspend fun collectIndex(index: Int) =
        viewModel.reloadSchedules()
}
