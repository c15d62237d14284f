/*
 * Data-binding adapters connect layout attributes to a GalmeroEditText composite view by looking
 * up its children by id: a dropdown, a material text input, a plain character-count field and the
 * input layout. Each lookup uses a safe cast, so a missing child makes the adapter do nothing.
 * Plain text and input text are two-way: a setter, a getter, and an AttrChanged watcher that calls
 * onChange so data binding can read the getter back. The selected dropdown index is kept in the
 * outer view's tag. Item clicks write the tag and notify, and the index getter reads the tag back.
 */
@file:JvmName("GalmeroEditTextBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.UiModel
import org.galmero.physicianfinder.ui.booking.patientdetails.DropdownAdapter
import org.galmero.physicianfinder.ui.common.GalmeroEditText
import org.galmero.physicianfinder.ui.util.FilterableListAdapter

/**
 * Taps on the layout's end icon and on the dropdown field both run the same callback. The outer
 * view is also made clickable.
 */
@BindingAdapter("bind:til_end_icon_on_click")
fun GalmeroEditText.setDropDownClickListener(callback: () -> Unit) {
    val endIcon = this.findViewById<View>(R.id.custom_edittext_input_text_layout) as? TextInputLayout
    endIcon?.setEndIconOnClickListener { callback.invoke() }
    (this.findViewById<View>(R.id.custom_galmero_dropdown) as? AutoCompleteTextView)?.apply {
        this@setDropDownClickListener.isClickable = true
        // Zero height keeps the suggestion list hidden; taps go to the callback instead.
        dropDownHeight = 0
        setOnClickListener { callback.invoke() }
    }
}

@BindingAdapter(
    "bind:wewDropDownItems",
    "bind:wewItemsIndex",
    requireAll = false
)
/**
 * With requireAll = false, an absent index arrives as null. A null or negative index gets a plain
 * DropdownAdapter. An index of 0 or more passes the items and index to setUiModelAdapterWorker.
 */
fun GalmeroEditText.setDropDownItems(items: List<UiModel>, position: Int?) {
    val dropDown = this.findViewById<View>(R.id.custom_galmero_dropdown) as? AutoCompleteTextView
    dropDown?.let {
        if (position != null && position >= 0) {
            setUiModelAdapterWorker(dropDown, items, position)
        } else {
            val adapter = DropdownAdapter(this.context, items)
            dropDown.setAdapter(adapter)
        }
    }
}

/**
 * Returns an empty string when the child is missing or has no text, so the binding never receives
 * null.
 */
@InverseBindingAdapter(attribute = "bind:wewPlainText")
fun GalmeroEditText.getPlainText(): String =
    (this.findViewById<View>(R.id.custom_character_count) as? EditText)?.text?.toString().orEmpty()

@BindingAdapter("bind:wewPlainText")
fun GalmeroEditText.setPlainText(text: String) {
    val textInput = this.findViewById<View>(R.id.custom_character_count) as? EditText
    // setText fires the TextWatcher added by setTextChangeListener, which calls onChange. Skipping
    // text that is already equal stops that round trip from restarting on every update.
    if (textInput != null && textInput.text.toString() != text) {
        textInput.setText(text)
    }
}

@InverseBindingAdapter(attribute = "bind:wewInputText")
fun GalmeroEditText.getInputText(): String =
    (this.findViewById<View>(R.id.custom_edittext_input_text) as? TextInputEditText)?.let { it.text.toString() } ?: ""

@BindingAdapter("bind:wewInputText")
fun GalmeroEditText.setInputText(text: String) {
    val textInput = this.findViewById<View>(R.id.custom_edittext_input_text) as? TextInputEditText
    if (textInput != null && textInput.text.toString() != text) {
        textInput.setText(text)
    }
}

/**
 * This binding is one-way and has no equality check, so the dropdown text is replaced on every
 * update.
 */
@BindingAdapter("bind:wewDropDownText")
fun GalmeroEditText.setDropDownText(value: String) {
    (this.findViewById<View>(R.id.custom_galmero_dropdown) as? AutoCompleteTextView)?.setText(value)
}

@BindingAdapter("bind:wewPlainTextAttrChanged")
fun GalmeroEditText.setTextChangeListener(listener: InverseBindingListener) {
    val textInput = this.findViewById<View>(R.id.custom_character_count) as? EditText
    textInput?.addTextChangedListener(object : TextWatcher {
        // Only the after-change hook notifies the binding. The other two hooks are required by the
        // interface and do nothing.
        override fun afterTextChanged(p0: Editable?) = listener.onChange()

        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }
    })
}

@BindingAdapter("bind:wewInputTextAttrChanged")
fun GalmeroEditText.setInputTextChangeListener(listener: InverseBindingListener) {
    val textInput = this.findViewById<View>(R.id.custom_edittext_input_text) as? TextInputEditText
    textInput?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) = listener.onChange()

        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }
    })
}

/**
 * A null or non-Int tag, for example before any index was set or clicked, reads as -1.
 */
@InverseBindingAdapter(attribute = "bind:wewItemsIndex")
fun GalmeroEditText.getTagIndex(): Int = this.tag as? Int ?: -1

@BindingAdapter("bind:wewItemsIndex")
fun GalmeroEditText.setTagIndex(index: Int) {
    this.tag = index
}

@BindingAdapter("bind:wewItemsIndexAttrChanged")
fun GalmeroEditText.setSelectedIndexListener(listener: InverseBindingListener?) {
    val listView = this.findViewById<View>(R.id.custom_galmero_dropdown) as? AutoCompleteTextView
    // A null listener removes any item click listener rather than leaving the old one in place.
    listView?.onItemClickListener = listener?.let {
        AdapterView.OnItemClickListener { _, _, position, _ ->
            // The selected index is kept in the view's tag.
            if (this.tag != position) {
                this.tag = position
                it.onChange()
            }
        }
    }
}

@BindingAdapter("bind:wewItemsShowEmpty")
fun GalmeroEditText.clearDropDownIfEmpty(hasNoItems: Boolean) {
    // When false, the current dropdown text and selection are left unchanged.
    if (hasNoItems) {
        (this.findViewById<View>(R.id.custom_galmero_dropdown) as? AutoCompleteTextView)?.let {
            it.setText(null)
            it.clearListSelection()
        }
    }
}

@BindingAdapter(
    "wewDropDownSpinnerStringItems",
    "wewItemsIndex",
    requireAll = false
)
/**
 * This works like setDropDownItems but for plain strings. A null or negative index uses a
 * FilterableListAdapter with the simple item layout.
 */
fun GalmeroEditText.setDropDownStrings(items: List<String>, position: Int?) {
    val dropDown = this.findViewById<View>(R.id.custom_galmero_dropdown) as? AutoCompleteTextView
    dropDown?.let {
        if (position != null && position >= 0) {
            setAdapterWithInitialSelectionWorker(dropDown, items, position)
        } else {
            val adapter =
                FilterableListAdapter(this.context, R.layout.simple_auto_complete_item, items)
            dropDown.setAdapter(adapter)
        }
    }
}

@BindingAdapter("bind:wewClickable")
fun GalmeroEditText.setEnabledState(enabled: Boolean) {
    val inputLayout = this.findViewById<View>(R.id.custom_edittext_input_text_layout) as? TextInputLayout
    inputLayout?.apply {
        // A disabled input layout is drawn at half opacity. The dropdown below is only disabled,
        // with no change to its alpha.
        alpha = if (enabled) 1.0f else 0.5f
        isClickable = enabled
        isEnabled = enabled
    }
    val dropDown = this.findViewById<View>(R.id.custom_galmero_dropdown) as? AutoCompleteTextView
    dropDown?.let { view ->
        view.isClickable = enabled
        view.isEnabled = enabled
    }
}
