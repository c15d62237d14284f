/*
 * Inflates one filter pill row and binds a FilterItem to it, with the key as the label and
 * isAlreadyChecked as the checked state. A click reports the button's checked state, the bound
 * item and the adapter position to the FilterButtonClickListener passed in, which the adapter
 * implements.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.filteradapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.databinding.RowAdvSearchFilterBtnsBinding
import org.galmero.physicianfinder.ui.search.mapsearch.FilterItem

class FilterViewHolder(
    private val parent: ViewGroup,
    private val clickListener: FilterViewHolder.FilterButtonClickListener,
    private val binding: RowAdvSearchFilterBtnsBinding = RowAdvSearchFilterBtnsBinding.inflate(
        LayoutInflater.from(parent.context), parent, false,
    ),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The view is cast to MaterialButton, and bindingAdapterPosition can be
     * RecyclerView.NO_POSITION if the row is no longer bound.
     */
    private fun handleFilterClick(model: FilterItem, view: View) {
        clickListener.onFilterButtonClick(
            (view as MaterialButton).isChecked,
            model,
            bindingAdapterPosition,
        )
    }

    fun bind(model: FilterItem) {
        with(binding.filterPill) {
            // Non-boolean filters get the search icon
            if (model.isBoolean.not()) {
                setIconResource(R.drawable.ic_baseline_search_24)
            }
            text = model.key
            isChecked = model.isAlreadyChecked
            // The listener is replaced on every bind, so a recycled row reports its newly bound
            // model.
            setOnClickListener {
                handleFilterClick(model, this)
            }
        }

    }

    interface FilterButtonClickListener {
        fun onFilterButtonClick(isChecked: Boolean, filter: FilterItem, position: Int)
    }
}
