/*
 * An ArrayAdapter that tags each row view with its backing item, and supplies a Filter that never
 * narrows the list.
 */
package org.galmero.physicianfinder.ui.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

class FilterableListAdapter<T>(context: Context, resource: Int, objects: List<T>) :
    ArrayAdapter<T>(context, resource, objects) {

    private val items: List<T> = objects
    private val filter: ItemFilter = ItemFilter()

    override fun getFilter(): Filter = filter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Reads from the list passed at construction, so callers can get the row's item back from
        // view.tag.
        val value = items[position]
        view.tag = value
        return view
    }

    private inner class ItemFilter : Filter() {

        /**
         * The constraint is ignored: the results always hold every item, and publishing only
         * triggers a redraw.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            results.values = items
            results.count = items.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
