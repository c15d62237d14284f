/*
 * Fills a RecyclerView with one NextAvailabilityItem per time slot, held in a single Groupie
 * Section inside a new GroupAdapter.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI

fun RecyclerView.setupAvailabilityList(availabilityList: List<NextTimeSlotUI>?) {
    // The RecyclerView's own size does not depend on the adapter's contents, so it can skip
    // re-measuring when they change.
    setHasFixedSize(true)
    val adapter = GroupAdapter<GroupieViewHolder>()

    val section = Section()

    // A null list leaves the section empty, so the adapter still gets attached.
    availabilityList?.let { list ->
        section.update(
            list.map {
                NextAvailabilityItem(it)
            }
        )
    }

    adapter.add(section)
    // Each call swaps in a fresh adapter instead of updating the existing one.
    this.adapter = adapter
}
