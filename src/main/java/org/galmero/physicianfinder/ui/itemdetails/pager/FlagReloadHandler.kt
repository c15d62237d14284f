/*
 * Reloads schedules each time the collected Boolean flow emits true; false emissions do nothing.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector

internal class FlagReloadHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collectFlag(value)
    suspend fun collectFlag(flag: Boolean) {
        if (flag) viewModel.reloadSchedules()
    }
}
