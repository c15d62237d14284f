// Stand-in for Groupie's GroupAdapter (com.github.lisawray.groupie), which no registry serves here: a RecyclerView
// adapter over groups, one view type per item layout.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {
    private val groups = mutableListOf<Group>()

    fun add(group: Group) {
        groups.add(group)
        group.registerGroupDataObserver(this)
        // Every change here redraws all rows, while Groupie's GroupAdapter.add reports only the
        // range of rows that the added group inserts.
        notifyDataSetChanged()
    }

    fun clear() {
        groups.forEach { it.unregisterGroupDataObserver(this) }
        groups.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Item<*> {
        var index = position
        for (group in groups) {
            if (index < group.getItemCount()) return group.getItem(index)
            index -= group.getItemCount()
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $itemCount items")
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int): Int = getItem(position).getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = (0 until itemCount).map { getItem(it) }.first { it.getLayout() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(view) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    override fun onChanged(group: Group) {
        notifyDataSetChanged()
    }
}
