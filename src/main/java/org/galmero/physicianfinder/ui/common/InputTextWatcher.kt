package org.galmero.physicianfinder.ui.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.util.hide

/**
 * Clears a field's validation marks while the user types in it; the field is validated again when
 * it loses focus. Text set while the field has no focus (the focus-loss rewrite) leaves them.
 */
class InputTextWatcher(
    private val inputLayout: TextInputLayout,
    private val editText: TextInputEditText,
    private val inputEditText: TextInputEditText,
    private val customEditText: GalmeroEditText,
    private val galmeroValidImg: ImageView,
    private val galmeroInvalidGroup: Group,
    private val galmeroInvalidText: TextView,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!inputEditText.hasFocus()) return
        galmeroValidImg.isInvisible = true
        galmeroInvalidText.text = ""
        galmeroInvalidGroup.hide()
        editText.setCompoundDrawablesWithIntrinsicBounds(customEditText.customImgDrawable, null, null, null)
        inputEditText.tintCompoundDrawables(R.color.blue)
        inputLayout.error = null
    }
}
