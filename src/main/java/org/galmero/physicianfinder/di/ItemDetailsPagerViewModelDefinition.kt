/*
 * Koin definition for ItemDetailsPagerViewModel: each call returns a new instance and uses nothing
 * from the scope or parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel

internal object ItemDetailsPagerViewModelDefinition : Function2<Scope, ParametersHolder, ItemDetailsPagerViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ItemDetailsPagerViewModel {
        return ItemDetailsPagerViewModel()
    }
}
