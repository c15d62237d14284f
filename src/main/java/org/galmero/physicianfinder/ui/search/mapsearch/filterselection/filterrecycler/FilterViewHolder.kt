/*
 * Common base that lets the adapter hold both row kinds and bind them uniformly.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filterselection.filterrecycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view), FilterItemBinder {
}
