/*
 * Binds provider rows to a RecyclerView by replacing its adapter on every call with a new
 * GroupAdapter holding one Section; a null list leaves that section empty.
 */
@file:JvmName("ProviderListKt")

package org.galmero.physicianfinder.ui.itemdetails.location

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

fun RecyclerView.bindProviderList(providerList: List<ProviderItem>?) {
    setHasFixedSize(true)
    adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(Section().apply {
            providerList?.let { addAll(it) }
        })
    }
}
