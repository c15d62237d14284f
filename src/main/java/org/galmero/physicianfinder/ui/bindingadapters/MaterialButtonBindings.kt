/*
 * Restyles a MaterialButton as filled when enabled, and as a white outlined button with
 * link-coloured text when not.
 */
@file:JvmName("MaterialButtonBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import org.galmero.physicianfinder.R

@BindingAdapter("isEnabled")
fun MaterialButton.setEnabledFlag(isEnabled: Boolean) {
    backgroundTintList = AppCompatResources.getColorStateList(context, if (isEnabled) R.color.button_background_primary else R.color.text_color_static_white)
    setTextColor(AppCompatResources.getColorStateList(context, if (isEnabled) R.color.text_color_static_white else R.color.text_color_link))
    // The 2-pixel link-coloured stroke appears only in the disabled look; enabling resets the
    // width to 0.
    if (!isEnabled){
        strokeWidth = 2
        strokeColor = AppCompatResources.getColorStateList(context, R.color.text_color_link)
    } else {
        strokeWidth = 0
    }
    // Only clickability changes; the view's enabled state is left as it is.
    isClickable = isEnabled
}
