/*
 * A data-binding adapter that fills a RecyclerView with ReviewItem rows once reviews, view model
 * and lifecycle owner are all present. On first binding it installs a vertical LinearLayoutManager
 * and a new GroupAdapter. On later bindings it clears the existing adapter and adds a fresh
 * section, so rows are rebuilt rather than diffed.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ReviewUI

@BindingAdapter("reviews", "viewModel", "fragmentLifecycleOwner", requireAll = true)
fun RecyclerView.bindReviews(
    providerReviews: List<ReviewUI>?,
    viewModel: ProviderViewModel?,
    fragmentLifecycleOwner: LifecycleOwner?
) {
    // Any null argument leaves the list as it is, including rows from an earlier binding.
    if (providerReviews == null || viewModel == null || fragmentLifecycleOwner == null) {
        return
    }
    val fruitSection = Section()
    // An adapter of another type also yields null here and is replaced.
    val adapter = this.adapter as? GroupAdapter<GroupieViewHolder>
    if (adapter == null) {
        this.layoutManager = LinearLayoutManager(this.context)
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        fruitSection.update(providerReviews.map { reviewData ->
            ReviewItem(reviewData, fragmentLifecycleOwner)
        })
        groupAdapter.add(fruitSection)
        this.adapter = groupAdapter
    } else {
        adapter.clear()
        fruitSection.update(providerReviews.map { reviewData ->
            ReviewItem(reviewData, fragmentLifecycleOwner)
        })
        adapter.add(fruitSection)
    }
}
