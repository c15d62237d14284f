// Stand-in for Groupie's Section (com.github.lisawray.groupie), which no registry serves here: an ordered list of groups.
package com.xwray.groupie

open class Section : Group, GroupDataObserver {
    private val children = mutableListOf<Group>()
    private val observers = mutableListOf<GroupDataObserver>()

    fun add(group: Group) {
        children.add(group)
        group.registerGroupDataObserver(this)
        onChanged(this)
    }

    fun addAll(groups: Collection<Group>) {
        groups.forEach { add(it) }
    }

    /**
     * Replaces the children and reports one whole change, while Groupie's Section.update diffs the
     * old and new items and reports only the inserts, removals, moves and changes.
     */
    fun update(groups: Collection<Group>) {
        children.forEach { it.unregisterGroupDataObserver(this) }
        children.clear()
        children.addAll(groups)
        groups.forEach { it.registerGroupDataObserver(this) }
        onChanged(this)
    }

    override fun getItemCount(): Int = children.sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var index = position
        for (child in children) {
            if (index < child.getItemCount()) return child.getItem(index)
            index -= child.getItemCount()
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only ${getItemCount()} items")
    }

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observers.add(groupDataObserver)
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observers.remove(groupDataObserver)
    }

    override fun onChanged(group: Group) {
        observers.toList().forEach { it.onChanged(this) }
    }
}
