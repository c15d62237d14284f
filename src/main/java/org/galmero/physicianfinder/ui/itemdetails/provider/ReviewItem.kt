/*
 * Wraps one ReviewUI as a list row. It turns nullable review fields into display values with
 * fallbacks, supplies a factory that binds the row to the item_provider_reviews layout, and keeps
 * an expanded flag that toggleExpanded flips. Equality and hashing use only the review data and
 * lifecycle owner, so the expansion state and derived fields never affect comparisons.
 */
package org.galmero.physicianfinder.ui.itemdetails.provider

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ReviewUI
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem
import org.galmero.physicianfinder.ui.util.formatTimestampWeekday

data class ReviewItem(private val reviewData: ReviewUI, private val fragmentLifecycleOwner: LifecycleOwner?): BindingGroup() {
    val expanded = MutableStateFlow<Boolean>(false)
    /**
     * A missing rating shows as 0 and a missing body or name as empty text; createdDate stays null
     * when there is no timestamp.
     */
    val rating = reviewData.rating?.toFloat() ?: 0f
    val body = reviewData.body ?: ""
    val createdDate = reviewData.created?.formatTimestampWeekday()
    val reviewerName = reviewData.formattedDisplayName ?: ""
    val reviewerTag= reviewData.fsTagReviewer

    override fun adapterFactory(): (BindingGroup) -> BindableItem<ViewDataBinding> {
        // The cast expects the factory to be called with this same item type; any other
        // BindingGroup throws ClassCastException.
        return {vm: BindingGroup -> ViewModelItem(vm as ReviewItem, R.layout.item_provider_reviews, fragmentLifecycleOwner)}
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewItem) return false

        if (reviewData != other.reviewData) return false
        if (fragmentLifecycleOwner != other.fragmentLifecycleOwner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reviewData.hashCode()
        result = 31 * result + (fragmentLifecycleOwner?.hashCode() ?: 0)
        return result
    }

    fun toggleExpanded() {
        expanded.value = !expanded.value
    }

}
