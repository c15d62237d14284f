/*
 * Represents one department row in a location's list. It holds the department model, resolves its
 * two labels once, tracks whether the row is expanded, and sends dial requests to the shared
 * LocationViewModel. Its adapter factory passes the fragment lifecycle owner on to ViewModelItem.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem
import org.galmero.physicianfinder.util.ResourceResolver

data class LocationDepartmentItem constructor(
        val department: LocationDepartmentUI,
        private val viewModel: LocationViewModel,
        private val fragmentLifecycleOwner: LifecycleOwner?
) : BindingGroup() {
    /**
     * Both labels are resolved once when the item is built, not on each bind.
     */
    val titleText = ResourceResolver.StringResolver(R.string.title_phone_extension).getString()
    val actionText = ResourceResolver.StringResolver(R.string.action_dial).getString()
    /**
     * Declared in the class body, so it is outside data-class equality: two items with the same
     * department, view model and owner compare equal whatever their expansion.
     */
    val expandedState = MutableStateFlow(false)

    fun dialContact() {
        // Does nothing when the department has no contact number.
        department.contactNumber?.let {
            viewModel.dialPhoneNumber(it)
        }
    }

    fun toggleExpanded() {
        expandedState.value = !expandedState.value
    }

    override fun adapterFactory(): (BindingGroup) -> BindableItem<ViewDataBinding> = { vm ->
        ViewModelItem(vm as LocationDepartmentItem, R.layout.row_hospital_department, fragmentLifecycleOwner)
    }
}
