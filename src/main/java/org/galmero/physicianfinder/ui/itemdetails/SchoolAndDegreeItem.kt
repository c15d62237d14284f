/*
 * A list row model holding an optional pair of strings, rendered via SchoolAndDegreeItemFactory; a
 * null pair is allowed.
 */
package org.galmero.physicianfinder.ui.itemdetails

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem
import org.galmero.physicianfinder.ui.BindingGroup

data class SchoolAndDegreeItem(
    val schoolAndDegreePair: Pair<String, String>?
) : BindingGroup() {
    override fun adapterFactory(): (BindingGroup) -> BindableItem<ViewDataBinding> = SchoolAndDegreeItemFactory
}
