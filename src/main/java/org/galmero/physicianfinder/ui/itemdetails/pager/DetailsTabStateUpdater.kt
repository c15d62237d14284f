/*
 * Sets loading and navigation state from a details host's tabs.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsHost

internal class DetailsTabStateUpdater(private val vm: ItemDetailsPagerViewModel) {
    suspend operator fun invoke(host: ItemDetailsHost?) {
        val tabCount = host?.tabCount ?: 0
        // Loading stays true until there are two tabs. A null host counts as zero tabs.
        vm.isLoading.value = tabCount < 2
        vm.navigationRequest.value = host?.tabFragments?.get(vm.currentTab.value)
    }
}
