/*
 * Wraps a ProviderSimpleStringItem in a ViewModelItem bound to the simple-string row layout.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

object ProviderSimpleStringItemFactory : (BindingGroup) -> ViewModelItem<ProviderSimpleStringItem> {
    /**
     * Any other BindingGroup passed here fails the cast with ClassCastException.
     */
    override fun invoke(vm: BindingGroup) = ViewModelItem(
        viewModel = vm as ProviderSimpleStringItem,
        _layout = R.layout.item_provider_simple_string
    )
}
