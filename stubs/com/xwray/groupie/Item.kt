// Stand-in for Groupie's Item (com.github.lisawray.groupie), which no registry serves here: one row of a GroupAdapter.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : GroupieViewHolder> : Group {
    abstract fun getLayout(): Int
    abstract fun createViewHolder(itemView: View): VH
    abstract fun bind(viewHolder: VH, position: Int)

    open fun isSameAs(other: Item<*>): Boolean = getLayout() == other.getLayout() && this === other

    override fun getItemCount(): Int = 1
    override fun getItem(position: Int): Item<*> = this
    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {}
    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {}
}
