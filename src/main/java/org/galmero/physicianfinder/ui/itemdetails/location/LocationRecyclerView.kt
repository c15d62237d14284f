/*
 * RecyclerView extensions that fill a list with department or service rows. Each returns early if
 * any argument is null. If a GroupAdapter is already attached, it is cleared and refilled with one
 * new Section. Otherwise a LinearLayoutManager and a fresh GroupAdapter holding that Section are
 * installed.
 */
@file:JvmName("LocationRecyclerViewKt")

package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI

fun RecyclerView.setLocationDepartments(departments: List<LocationDepartmentUI>?, viewModel: LocationViewModel?, fragmentLifecycleOwner: LifecycleOwner?) {
    // Any null argument leaves the current adapter and rows exactly as they were.
    if (departments == null || viewModel == null || fragmentLifecycleOwner == null) {
        return
    }

    val group = Section()
    val adapter = adapter
    if (adapter is GroupAdapter<*>) {
        // Clearing first drops the previous Section, so repeated calls replace the rows instead of
        // appending to them.
        adapter.clear()

        group.update(departments.map { LocationDepartmentItem(it, viewModel, fragmentLifecycleOwner) })

        adapter.add(group)
    } else {
        // Reached when the attached adapter is not a GroupAdapter, including when there is none
        // yet.
        layoutManager = LinearLayoutManager(context)
        val newAdapter = GroupAdapter<GroupieViewHolder>()

        group.update(departments.map { LocationDepartmentItem(it, viewModel, fragmentLifecycleOwner) })

        newAdapter.add(group)
        setAdapter(newAdapter)
    }
}

/**
 * Same flow as setLocationDepartments, for services. Items get only the view model, with no
 * lifecycle owner.
 */
fun RecyclerView.setServices(services: List<ServiceUI>?, viewModel: ItemDetailsLocationViewModel?) {
    if (services == null || viewModel == null) {
        return
    }

    val group = Section()
    val adapter = adapter
    if (adapter is GroupAdapter<*>) {
        adapter.clear()

        group.update(services.map { LocationServiceItem(it, viewModel) })

        adapter.add(group)
    } else {
        layoutManager = LinearLayoutManager(context)
        val newAdapter = GroupAdapter<GroupieViewHolder>()

        group.update(services.map { LocationServiceItem(it, viewModel) })

        newAdapter.add(group)
        setAdapter(newAdapter)
    }
}
