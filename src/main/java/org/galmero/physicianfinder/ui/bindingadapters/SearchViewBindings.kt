/*
 * Gives the search and close icons inside a SearchView spoken labels. It finds each icon's view by
 * id and resolves the given string resource id through StringResolver.
 */
@file:JvmName("SearchViewBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.databinding.BindingAdapter
import epic.mychart.android.library.R
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver

/**
 * Adds accessibility details to search and close icons
 * @param accessibilitySearchIconLabel Label describing the search icon
 * @param accessibilityCloseIconLabel Label describing the close icon
 */
@BindingAdapter(
    value = ["accessibilitySearchIconLabel", "accessibilityCloseIconLabel"],
    requireAll = false
)
fun SearchView.setContentDescriptions(
    accessibilitySearchIconLabel: Int?,
    accessibilityCloseIconLabel: Int?,
) {
    val searchIcon: ImageView? = findViewById(R.id.search_mag_icon)
    // Each icon is handled on its own: a missing child view or an absent attribute skips only that
    // icon and keeps its existing description.
    if (searchIcon != null && accessibilitySearchIconLabel != null) {
        searchIcon.contentDescription = StringResolver(accessibilitySearchIconLabel).getString()
    }
    val closeIcon: ImageView? = findViewById(R.id.search_close_btn)
    if (closeIcon != null && accessibilityCloseIconLabel != null) {
        closeIcon.contentDescription = StringResolver(accessibilityCloseIconLabel).getString()
    }
}
