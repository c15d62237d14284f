/*
 * Binds a list and a starting index to an AutoCompleteTextView. The data-binding adapter passes
 * non-null values to a worker. For an empty list the worker hides the view's parent. Otherwise it
 * shows the parent, installs a dropdown adapter and writes the chosen item into the field. A
 * second worker does the same for UiModel lists, using DropdownAdapter and the item's label as
 * text. Both workers cast the view's parent to ViewGroup, so the view must sit inside one.
 */
@file:JvmName("AutoCompleteBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.databinding.BindingAdapter
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.UiModel
import org.galmero.physicianfinder.ui.booking.patientdetails.DropdownAdapter
import org.galmero.physicianfinder.ui.util.FilterableListAdapter
import org.galmero.physicianfinder.ui.util.hide
import org.galmero.physicianfinder.ui.util.show
import timber.log.Timber

@BindingAdapter("entries", "selectedIndex", requireAll = true)
fun <T> AutoCompleteTextView.setItems(
    entries: List<T>?,
    position: Int?
) {
    // If either attribute is null nothing changes, so any earlier adapter and text stay in place.
    if (entries != null && position != null) {
        setAdapterWithInitialSelectionWorker(this, entries, position)
    }
}

fun <T> setAdapterWithInitialSelectionWorker(
    view: AutoCompleteTextView,
    entries: List<T>,
    position: Int
) {
    if (entries.isEmpty()) {
        (view.parent as ViewGroup).visibility = View.GONE
        Timber.d("[setAdapterWithInitialSelectionWorker] entries list is empty - updating parent view visibility to gone")
        return
    }

    // if the index for the initial item is out of range, then handle it
    val index = if (position in entries.indices) {
        position
    } else {
        // Any index outside 0 until size falls back to the first item, e.g. position 5 or -1 with
        // three entries gives index 0.
        Timber.d("[setAdapterWithInitialSelectionWorker] defaulting to index 0 as index '$position' outside list range - list size ${entries.size}")
        0
    }

    (view.parent as ViewGroup).visibility = View.VISIBLE

    val context = view.context
    val adapter = FilterableListAdapter(
        context = context,
        resource = R.layout.simple_dropdown_item_1line,
        objects = entries
    )
    view.setAdapter(adapter)
    // The field shows the item's toString() result.
    view.setText(adapter.getItem(index).toString())
}

fun setUiModelAdapterWorker(
    view: AutoCompleteTextView,
    entries: List<UiModel>,
    position: Int
) {
    if (entries.isEmpty()) {
        (view.parent as ViewGroup).hide()
        Timber.d("[setAdapterWithInitialSelectionWorker] entries list is empty - updating parent view visibility to gone")
        return
    }

    // if the index for the initial item is out of range, then handle it
    val index = if (position in entries.indices) {
        position
    } else {
        Timber.d("[setAdapterWithInitialSelectionWorker] defaulting to index 0 as index '$position' outside list range - list size ${entries.size}")
        0
    }

    (view.parent as ViewGroup).show()

    val context = view.context
    val adapter = DropdownAdapter(
        context = context,
        listItems = entries
    )
    view.setAdapter(adapter)
    // A null item yields an empty field rather than the text "null".
    val item = adapter.getItem(index) as UiModel?
    view.setText(item?.label.orEmpty())
}
