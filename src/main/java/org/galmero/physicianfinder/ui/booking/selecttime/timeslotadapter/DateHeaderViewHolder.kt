/*
 * Renders the date header row of the time slot list by handing a LocalDate to its data-bound
 * header layout.
 */
package org.galmero.physicianfinder.ui.booking.selecttime.timeslotadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import org.galmero.physicianfinder.databinding.RowApptTimeSlotHeaderBinding

class DateHeaderViewHolder(
    private val parent: ViewGroup,
    private val binding: RowApptTimeSlotHeaderBinding = RowApptTimeSlotHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bindScheduleDate(scheduleDay: LocalDate) {
        binding.scheduleDay = scheduleDay
        // Makes the binding re-evaluate its expressions right away with the new date.
        binding.notifyChange()
    }
}
