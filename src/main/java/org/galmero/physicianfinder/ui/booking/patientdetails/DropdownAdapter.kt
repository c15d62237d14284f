/*
 * Supplies rows for a dropdown from a fixed list of UiModel items. New rows are built through data
 * binding, while recycled rows are refilled by hand on a later message. A filter that returns the
 * whole list keeps every item selectable.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.UiModel
import org.galmero.physicianfinder.databinding.RowListItemDropdownBinding
import org.galmero.physicianfinder.ui.util.setVisibleIf

/**
 * The resource id 0 is never used for inflation because getView inflates its own binding.
 */
class DropdownAdapter(context: Context, listItems: List<UiModel>) : ArrayAdapter<UiModel>(context, 0, listItems) {
    val items = listItems
    private val filter: Filter = ItemFilter()

    /**
     * Missing items (getItem returning null) leave the row unchanged.
     */
    private fun bindItemView(position: Int, view: View) {
        getItem(position)?.let { uiModel ->
            view.findViewById<TextView?>(R.id.tvItem)?.text = uiModel.label
            // The label is stored as the tag so code holding the view can read it back without the
            // adapter.
            view.tag = uiModel.label
            view.findViewById<View?>(R.id.imgItemIsText)?.setVisibleIf { uiModel.isEnabled }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * The first branch binds through the generated binding, and the second through findViewById,
     * so both paths must set the same fields.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (convertView == null) {
            val binding = RowListItemDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.item = getItem(position)
            binding.root
        } else {
            // Recycled rows are rebound manually after the current layout pass
            convertView.post {
                // position is captured at getView time, so the post binds the item that was
                // requested, even if it runs after the list changed.
                bindItemView(position, convertView)
            }
            convertView
        }
    }

    // Never narrows the list: every item stays available whatever was typed
    private inner class ItemFilter : Filter() {
        /**
         * Whatever the constraint, even null or empty, the result holds all items, for example 5
         * items give count 5.
         */
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = items
            count = items.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Only notifies observers, because performFiltering never changed the backing list.
            notifyDataSetChanged()
        }
    }
}
