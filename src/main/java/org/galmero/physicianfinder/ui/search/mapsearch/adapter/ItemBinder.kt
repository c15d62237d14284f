/*
 * The single step the adapter uses to fill a row's views from a list item at its position.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

interface ItemBinder {
    fun bind(model: SearchListItem, position: Int)
}
