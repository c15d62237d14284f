/*
 * Publishes a fragment class and its title text as the view model's navigation request. A null
 * pair clears the request.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import androidx.fragment.app.Fragment
import org.galmero.physicianfinder.ui.util.UiText

internal class DetailsPairUpdater(private val vm: ItemDetailsPagerViewModel) {
    suspend operator fun invoke(pair: Pair<Class<out Fragment>, UiText>?) {
        vm.navigationRequest.value = pair
    }
}
