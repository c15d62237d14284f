/*
 * Shows a MyChartEditTextView inside Compose through AndroidView, building the view once from a
 * remembered factory and refreshing its hint and transformation method on each recomposition. A
 * TextWatcher checks each edit with the current validator. A rejected edit is rolled back to the
 * last accepted text, and an accepted one is stored and reported through the latest callback. The
 * keyboard's Done action runs the latest editor action. The preview shows four hint and
 * starting-value combinations.
 */
package com.brivitra.patientengagement.core.compose

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.brivitra.patientengagement.core.ui.MyChartEditTextView

/**
 *  A composable text input field using MyChartEditTextView.
 */
@Composable
fun MyChartTextField(
    modifier: Modifier = Modifier,
    hintResId: Int? = null,
    hint: String? = null,
    /** Callback with new value when the text is changed by the user */
    onTextChangedCallback: (String) -> Unit,
    /** Starting value of the input field */
    startingValue: String,
    singleLine : Boolean? = null,
    transformationMethod: TransformationMethod? = null,
    /** Keyboard input type */
    inputType: Int? = null,
    validator: Validator = Validator.None,
    onEditorAction: (() -> Unit)? = null
) {

    // AndroidView calls the factory only once, so the view reads the latest validator and callbacks
    // through these states, and the update block sets the hint.
    val currentValidator by rememberUpdatedState(validator)
    val currentOnTextChangedCallback by rememberUpdatedState(onTextChangedCallback)
    val currentOnEditorAction by rememberUpdatedState(onEditorAction)
    // The keys only decide when a new lambda is built. startingValue, singleLine, inputType and
    // the null check on onEditorAction are read only when the factory runs, so later changes to
    // them reach only a newly created view.
    val editTextFactory =  remember(
        hintResId,
        hint,
        startingValue,
        singleLine,
        inputType,
        onEditorAction,
        transformationMethod,
        validator,
        onTextChangedCallback
        ) {
        { context: Context ->
            val editText = MyChartEditTextView(context)
            editText.editText.setText(startingValue)
            if (singleLine != null) {
                editText.editText.setSingleLine(singleLine)
            }

            val editTextView = editText.editText

            // The last text that passed validation, starting from startingValue; it is captured by
            // the watcher below and belongs to this one view.
            var previousText = startingValue
            editText.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Only an explicit false from validateText rolls the edit back, so a null
                    // validator accepts everything. For example, with previousText "12", a
                    // rejected "12a" puts "12" back.
                    if (currentValidator.validator?.validateText(editable.toString()) == false) {
                        //Restore the text to be valid
                        val position = editTextView.selectionStart
                        // This setText runs inside afterTextChanged, so it fires the watcher again
                        // with previousText; if the validator accepts that text, it is stored and
                        // reported again.
                        editTextView.setText(previousText)

                        // The cursor is clamped only when its old offset lies past the restored
                        // text: typing at offset 3 after "12" moves it to 2.
                        if (position > previousText.length) {
                            editTextView.setSelection(previousText.length)
                        }
                    } else {
                        // Update the rollback point before notifying, so a callback that reads the
                        // field sees the accepted value.
                        previousText = editable.toString()
                        currentOnTextChangedCallback(editable.toString())
                    }
                }
            })

            if (inputType != null)
                editText.editText.inputType = inputType

            // The listener is attached only if an action was given when the view was built; later
            // it calls whatever action is current, which may by then be null.
            if (onEditorAction != null) {
                editText.editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        currentOnEditorAction?.invoke()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }
            // Assigned after inputType, so this value, even null, is the one the view ends up
            // with.
            editText.editText.transformationMethod = transformationMethod

            editText
        }
    }

    // On every recomposition the update block sets the hint, reapplies transformationMethod and
    // puts the cursor back if that assignment moved it.
    AndroidView(
        factory = editTextFactory,
        modifier = modifier,

        // Invoked when the composable first appears and updates for all subsequent recompositions.
        update = {
            if (hintResId != null) {
                // A resource id takes priority over the string hint; with neither, the hint is set
                // to an empty string.
                it.setHint(hintResId)
            } else if (hint != null) {
                it.setHint(hint)
            } else {
                //Don't show hint text
                it.setHint("")
            }
            val position = it.editText.selectionStart

            it.editText.transformationMethod = transformationMethod

            if(it.editText.selectionStart!=position)
                it.editText.setSelection(position)
        }

    )
}

/**
 * Covers a hint with empty and filled values, an empty hint, and no hint at all.
 */
@Composable
@Preview
private fun PreviewMyChartTextField() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MyChartTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = "Hint",
            onTextChangedCallback = { },
            startingValue = ""
        )
        MyChartTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = "Hint",
            onTextChangedCallback = { },
            startingValue = "Value"
        )
        MyChartTextField(
            modifier = Modifier.fillMaxWidth(),
            hint = "",
            onTextChangedCallback = { },
            startingValue = ""
        )
        MyChartTextField(
            modifier = Modifier.fillMaxWidth(),
            onTextChangedCallback = { },
            startingValue = "Value"
        )
    }
}
