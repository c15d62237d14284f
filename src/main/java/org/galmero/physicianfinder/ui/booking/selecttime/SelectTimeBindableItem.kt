/*
 * Holds one selectable department tile for the time-selection list, with its selection flag and
 * optional width, plus color state flows seeded from resources; adapterFactory hands it to
 * BindingFactory for rendering.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.util.ResourceResolver

data class SelectTimeBindableItem(
    val isSelected: Boolean,
    val department: DepartmentUI,
    val tileWidth: Float?
) : BindingGroup() {
    val backgroundColor = MutableStateFlow(ResourceResolver.ColorResolver(R.color.azul).color)
    val textColor = MutableStateFlow(ResourceResolver.ColorResolver(R.color.default_selector).color)

    override fun adapterFactory() = BindingFactory
}
