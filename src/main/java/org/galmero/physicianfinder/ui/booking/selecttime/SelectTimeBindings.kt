/*
 * Data-binding adapters for the time-selection screen. They fill a time-slot list from a
 * ScheduleDayUI, build a snapping carousel of department tiles that reports the centred tile to
 * SelectTimeViewModel, and mark the chosen slot. They also format dates, day labels and slot times
 * into text views. Each function runs when its XML attribute value changes. The RecyclerView
 * adapters are created on the first bind and reused afterwards, so per-view setup happens only
 * once.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.ui.booking.selecttime.timeslotadapter.TimeSlotAdapter
import org.galmero.physicianfinder.ui.util.CarouselItemDecoration
import org.galmero.physicianfinder.ui.util.SnapOnScrollListener
import org.galmero.physicianfinder.ui.util.capitalizeWords
import org.galmero.physicianfinder.ui.util.clearItemDecorations
import org.galmero.physicianfinder.ui.util.formatMonthDayShort
import org.galmero.physicianfinder.ui.util.formatSlotStart
import org.galmero.physicianfinder.ui.util.unboxOrZero

// ===================================== Extensions =====================================

/**
 * Extension on [RecyclerView] to bind [ScheduleDayUI] data for [TimeSlotAdapter].
 *
 * @param scheduleDay data to bind to [RecyclerView] adapter.
 */
@BindingAdapter("bindScheduleDays")
fun RecyclerView.bindScheduleDays(scheduleDay: ScheduleDayUI?) {
    // A null day leaves the list as it is. Otherwise an adapter is created only when none is set,
    // and an existing TimeSlotAdapter is rebound in place. If some other adapter is already set,
    // the as? cast yields null and nothing is bound.
    scheduleDay?.let {
        // Set the adapter and pass in the data
        if (adapter
            == null
        ) adapter =
            TimeSlotAdapter().apply {
                bindScheduleDay(scheduleDay)
            }
        else
            (adapter as? TimeSlotAdapter)?.bindScheduleDay(
                scheduleDay
            )
    }
}


/**
 * Changes the appearance of a [MaterialButton] to indicate selected/not selected.
 *
 * @param isSelected If true, set the selected state, otherwise not selected state.
 */
@BindingAdapter("toggleSelected")
fun MaterialButton.applySelectedStyle(isSelected: Boolean) {
    // Selected buttons get the azul fill, background_default text and a small_margin stroke;
    // unselected ones get a background_default fill, text_dark text and a strokeWidthSmall stroke.
    val background = if (isSelected) {
        R.color.azul
    } else {
        R.color.background_default
    }
    val textColor = if (isSelected) {
        R.color.background_default
    } else {
        R.color.text_dark
    }
    val stroke = if (isSelected) {
        resources.getDimension(R.dimen.small_margin)
    } else {
        resources.getDimension(R.dimen.strokeWidthSmall)
    }
    setBackgroundColor(resources.getColor(background, null))
    setTextColor(resources.getColor(textColor, null))
    // getDimension returns pixels as a float, so the stroke width is rounded to the nearest whole
    // pixel; for example, 2.6 becomes 3.
    setStrokeWidth(stroke.roundToInt())
}

/**
 * Extension on [TextView] to bind [LocalDate].
 */
@BindingAdapter("bindDate")
fun TextView.bindDate(date: LocalDate) {
    text = date.formatMonthDayShort()
}

/**
 * Extension on [TextView] to bind display day of week: "today", "tomorrow" or the short day name.
 *
 * @param date [LocalDate] containing day of week info.
 */
@BindingAdapter("bindDayLabel")
fun TextView.bindDayLabel(date: LocalDate) {
    // Each branch calls LocalDate.now(), so the label reflects the device date at bind time and
    // only changes when the binding runs again. Any other date gets its US English short day name,
    // such as Mon.
    val dayName: String = when (date) {
        LocalDate.now() -> this.context.getString(R.string.today)
        LocalDate.now().plusDays(1) -> this.context.getString(R.string.tomorrow)
        else -> date.dayOfWeek.getDisplayName(
            TextStyle.SHORT,
            Locale.US
        ).capitalizeWords()
    }
    text = dayName

}

@BindingAdapter("bindDateTime")
fun TextView.bindDateTime(date: LocalDateTime?) {
    // A null value leaves the previous text. The day and month names are fixed to US English short
    // forms and passed with the day number into availability_date_string.
    date?.let{
        val dayName = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US).capitalizeWords()
        val month = date.month.getDisplayName(TextStyle.SHORT, Locale.US)
        val day = date.dayOfMonth
        text = context.getString(R.string.availability_date_string, dayName, month, day)
    }
}

/**
 * Extension on [TextView] to bind [TimeSlotUI]. Formats start time display in expanded button.
 *
 * @param timeSlot contains time slot data to bind.
 */
@BindingAdapter("bindTimeSlot")

fun TextView.bindTimeSlot(timeSlot: TimeSlotUI?) {
    timeSlot?.let {
        val timeStr = timeSlot.formatSlotStart()
        text = timeStr
        // The content description puts the slot's date before its start time so screen readers
        // announce both, while the visible text shows only the time.
        contentDescription = timeSlot.dateTime.toLocalDate().formatMonthDayShort() + " " + timeStr
    }
}

@BindingAdapter("setEmptyVisibility")
fun TextView.setEmptyVisibility(days: List<ScheduleDayUI>) {
    // The empty-state text is visible only when there are no days; when there is at least one day
    // it is removed from the layout rather than just hidden.
    visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
}


@BindingAdapter(
    "bindLocations",
    "selectTimeViewModelBinding",
    requireAll = true
)
/**
 * Binding waits until both locations and viewModel are non-null. Each call replaces the adapter's
 * groups with one new Section holding the given tiles.
 */
fun RecyclerView.showLastLocationNeedingAction(locations: List <SelectTimeBindableItem>?, viewModel: SelectTimeViewModel?){
    if(locations != null) {
        if(viewModel != null) {
            // Add items to the groupAdapter as a section
            val section = Section().apply {
                update(locations)
            }
            val groupAdapter = adapter
            // Only the first bind, when no GroupAdapter is set yet, installs the snap helper,
            // scroll listener and item decoration. Later binds just swap the content, so the
            // listener keeps using the viewModel captured here.
            if (groupAdapter is GroupAdapter<*>) {
                // Replace the existing groups with the new section
                groupAdapter.clear()
                groupAdapter.add(section)
            } else {
                GroupAdapter<GroupieViewHolder>().apply {
                    add(section)
                }.also {
                    adapter = it
                    val snapHelper = LinearSnapHelper()
                    val snapOnScrollListener =
                        SnapOnScrollListener(
                            snapHelper,
                            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
                        ) { index ->
                            viewModel.selectDepartmentIndex(index)
                        }
                    snapHelper.attachToRecyclerView(this)
                    addOnScrollListener(snapOnScrollListener)
                    // Tiles take 74% of the width read from screenMetrics, truncated to an int;
                    // with a width of 1080 the card is 799. Old decorations are cleared first so
                    // that spacing does not stack.
                    val widthFull = viewModel.screenMetrics.value.second.unboxOrZero()
                    val widthCard = (widthFull * 0.740f).toInt()
                    val itemDecoration = CarouselItemDecoration(widthFull, widthCard, 0.06f)
                    clearItemDecorations()
                    addItemDecoration(itemDecoration)
                }
            }
            // A selectedIndex of -1 or lower means nothing is chosen, so the carousel scrolls to
            // the first tile instead.
            val index = viewModel.selectedIndex.value
            val initialPosition = if(index > -1) index else 0
            this.smoothScrollToPosition(initialPosition)
        }
    }
}


@BindingAdapter(
    "selectedDateTime",
)
/**
 * Does nothing unless the adapter is a TimeSlotAdapter; a null dateTime is passed straight
 * through. notifyDataSetChanged redraws every slot, so the old highlight is cleared and the new
 * one shown.
 */
fun RecyclerView.setSelectedDateTime(dateTime: LocalDateTime?){
    val timeSlotAdapter = this.adapter as? TimeSlotAdapter
    timeSlotAdapter?.let {
        it.setSelectedDateTime(dateTime)
        it.notifyDataSetChanged()
    }
}
