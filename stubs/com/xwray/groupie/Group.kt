// Stand-in for Groupie's Group (com.github.lisawray.groupie), which no registry serves here: the members the app calls.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int
    fun getItem(position: Int): Item<*>
    fun registerGroupDataObserver(groupDataObserver: GroupDataObserver)
    fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver)
}

/** Stand-in for Groupie's GroupDataObserver: told when a group's contents change. */
fun interface GroupDataObserver {
    fun onChanged(group: Group)
}
