/*
 * Shows one bookable time slot row. Each bind replays an entrance animation, then pushes the slot,
 * its selection flag and the click action into the data-bound layout and refreshes it.
 */
package org.galmero.physicianfinder.ui.booking.selecttime.timeslotadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.databinding.RowApptTimeSlotBinding

class TimeSlotViewHolder(
    parent: ViewGroup,
    private val binding: RowApptTimeSlotBinding = RowApptTimeSlotBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTimeSlot(timeSlot: TimeSlotUI, isSelected: Boolean, listener: (TimeSlotUI) -> Unit) {
        // The animation runs on every bind, including rebinds of the same row after
        // notifyDataSetChanged.
        binding.root.startAnimation(
            AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.recyclerview_item_animator
            )
        )
        binding.timeSlot = timeSlot
        binding.selectedTime = isSelected
        // The layout decides when this action is invoked with the slot.
        binding.action = listener
        binding.notifyChange()
    }
}
