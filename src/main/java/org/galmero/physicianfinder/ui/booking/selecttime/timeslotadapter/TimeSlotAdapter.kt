/*
 * Feeds a RecyclerView with one schedule day. bindScheduleDay flattens the day into a date header
 * followed by its time slots, stores the day's click listener and refreshes the whole list. Each
 * row bind then picks the holder type by position and marks as selected the slot whose dateTime
 * equals selectedDateTime.
 */
package org.galmero.physicianfinder.ui.booking.selecttime.timeslotadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.LocalDateTime
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI

class TimeSlotAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A mixed list: index 0 is a LocalDate and the rest are TimeSlotUI. onBindViewHolder casts
     * according to holder type, so this order must hold.
     */
    private val items: ArrayList<Any> = ArrayList()
    /**
     * This is lateinit, so reading it before any non-null bindScheduleDay would throw. Slot rows
     * only exist after such a call.
     */
    private lateinit var listener: (TimeSlotUI) -> Unit
    private lateinit var selectedDate: LocalDate
    private var selectedDateTime: LocalDateTime? = null

    /**
     * A null day is ignored, and the previous items stay shown. For a day with three slots, items
     * become [date, slot, slot, slot], giving a size of 4.
     */
    fun bindScheduleDay(scheduleDay: ScheduleDayUI?) {
        scheduleDay?.let {
            items.clear()
            items.add(it.date)
            items.addAll(it.timeSlots)
            setSelectedDate(it.date)
            setTimeSlotListener(it.listener)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Position 0 holds the date header; every other position is a time slot.
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so only type 0 produces a header.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateHeaderViewHolder -> holder.bindScheduleDate(items[position] as LocalDate)
            is TimeSlotViewHolder -> holder.bindTimeSlot(
                items[position] as TimeSlotUI,
                selectedDateTime == (items[position] as TimeSlotUI).dateTime,
                getTimeSlotListener()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) DateHeaderViewHolder(parent) else TimeSlotViewHolder(parent)
    }

    fun getTimeSlotListener(): (TimeSlotUI) -> Unit = listener
    fun setSelectedDate(date: LocalDate) {
        this.selectedDate = date
    }

    fun setTimeSlotListener(listener: (TimeSlotUI) -> Unit) {
        this.listener = listener
    }

    /**
     * This does not notify the adapter, so the highlight moves only when rows are rebound.
     */
    fun setSelectedDateTime(dateTime: LocalDateTime?) {
        this.selectedDateTime = dateTime
    }
}
