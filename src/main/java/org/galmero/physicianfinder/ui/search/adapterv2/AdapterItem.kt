/*
 * Row contract: itemType picks a view holder, and getData returns the payload through an unchecked
 * cast.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

interface AdapterItem {

    val itemType: Int
    fun <T> getData(): T

}
