/*
 * Wraps one NextTimeSlotUI as a list row bound to R.layout.row_available_item through
 * ViewModelItem. The private factory casts the group back to this class, so it must only be paired
 * with NextAvailabilityItem instances. Equality and hash depend only on the wrapped time slot, so
 * two items wrapping equal slots are equal.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

class NextAvailabilityItem(private val timeSlotUI: NextTimeSlotUI) : BindingGroup() {

    override fun adapterFactory(): (BindingGroup) -> BindableItem<ViewDataBinding> = ItemBindingFactory

    /**
     * Evaluated once at construction, so a null timeSlot marks the row as empty for the item's
     * lifetime.
     */
    private val noTimeSlot = timeSlotUI.timeSlot == null

    fun isNoTimeSlot(): Boolean = noTimeSlot

    fun getTimeSlot(): NextTimeSlotUI = timeSlotUI

    /**
     * Forwards timeSlot to the listener; a no-slot item forwards nothing.
     */
    fun onSlotSelected() {
        timeSlotUI.timeSlot?.let { timeSlotUI.listener(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextAvailabilityItem) return false

        if (timeSlotUI != other.timeSlotUI) return false

        return true
    }

    override fun hashCode(): Int {
        return timeSlotUI.hashCode()
    }

    override fun toString(): String {
        return "NextAvailabilityItem(timeSlotUI=$timeSlotUI)"
    }

    private object ItemBindingFactory : (BindingGroup) -> ViewModelItem<NextAvailabilityItem> {
        /**
         * The cast throws ClassCastException for any other BindingGroup.
         */
        override fun invoke(vm: BindingGroup): ViewModelItem<NextAvailabilityItem> = ViewModelItem(
            vm as NextAvailabilityItem, R.layout.row_available_item
        )
    }
}
