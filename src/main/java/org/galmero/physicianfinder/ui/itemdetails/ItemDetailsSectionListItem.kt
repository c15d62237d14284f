/*
 * Wraps one line of text as a list item, which adapterFactory turns into a row bound to the
 * section list layout.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

data class ItemDetailsSectionListItem(val text: String) : BindingGroup() {

    /**
     * The lambda casts its argument back to this type, so passing any other BindingGroup throws
     * ClassCastException.
     */
    override fun adapterFactory(): (BindingGroup) -> com.xwray.groupie.viewbinding.BindableItem<androidx.databinding.ViewDataBinding> =
        { vm -> ViewModelItem(vm as ItemDetailsSectionListItem, R.layout.item_details_section_list_item) }
}
