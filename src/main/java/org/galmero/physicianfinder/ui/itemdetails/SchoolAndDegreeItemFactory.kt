/*
 * Wraps a SchoolAndDegreeItem in a ViewModelItem using the school-and-degree row layout.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

object SchoolAndDegreeItemFactory : (BindingGroup) -> ViewModelItem<SchoolAndDegreeItem> {
    /**
     * The cast throws ClassCastException if given any other BindingGroup subtype.
     */
    override fun invoke(vm: BindingGroup) = ViewModelItem(
        viewModel = vm as SchoolAndDegreeItem,
        _layout = R.layout.item_school_and_degree
    )
}
