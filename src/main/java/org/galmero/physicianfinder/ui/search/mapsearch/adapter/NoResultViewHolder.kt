/*
 * Shows the row for a search that returned nothing and reports that screen to analytics. bind sets
 * the title from text built from the parent's context, which does not depend on the item. It then
 * attaches a NoResultLayoutListener that holds the NoResultItem. The listener waits for the row's
 * next layout change before sending the screen view, so the event is sent once the row is laid out
 * rather than at bind time.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.data.model.NoResultItem
import org.galmero.physicianfinder.databinding.RowCenteredHeaderItemBinding
import org.galmero.physicianfinder.ui.util.buildLinkedText

internal class NoResultViewHolder(
    private val parent: ViewGroup,
    private val binding: RowCenteredHeaderItemBinding = RowCenteredHeaderItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
) : SearchViewHolder(binding.root) {

    // Tracks the "no results" screen view once, on the first layout pass.
    class NoResultLayoutListener(
        private val noResultItem: NoResultItem,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removing itself before tracking means this listener instance sends at most one
            // event, even when more layout passes follow.
            view.removeOnLayoutChangeListener(this)
            // Null fields become empty strings. For example, location "Springfield" with distance
            // 5 gives "Springfield, 5", and when both are null the value is ", ".
            AnalyticsTracker.trackScreenView(
                AnalyticsViewTypes.NORESULTSVIEW,
                mutableMapOf<Any, Any>(
                    AnalyticsParamTypes.Content to (noResultItem.content ?: ""),
                    AnalyticsParamTypes.Location to "${noResultItem.location ?: ""}, ${
                        noResultItem.distance ?: ""
                    }",
                ),
            )
        }
    }

    override fun bind(
        model: SearchListItem,
        position: Int,
    ) {
        val item = model.getData<NoResultItem>()
        val context = parent.context
        binding.titleTextView.text = context.buildLinkedText()
        // A new listener is added on every bind, and each one removes itself after its first
        // layout change.
        binding.root.addOnLayoutChangeListener(NoResultLayoutListener(item))
    }
}
