/*
 * Wraps a plain text string as a list group; its adapter factory binds it to the HTML details row
 * layout through ViewModelItem.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

data class HtmlItem(val text: String) : BindingGroup() {

    /**
     * The cast assumes the factory only receives this item; any other BindingGroup throws
     * ClassCastException.
     */
    override fun adapterFactory(): (BindingGroup) -> BindableItem<ViewDataBinding> = { vm ->
        ViewModelItem(vm as HtmlItem, R.layout.item_details_html_item)
    }
}
