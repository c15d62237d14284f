package org.galmero.physicianfinder.ui.common

import android.text.InputFilter
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Extension method to set the max length of an EditText view.
 */
fun EditText.setMaxLength(maxLength: Int) {
    // This replaces every existing input filter on the view instead of adding to them.
    this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * An extension method to tint compound drawables on an EditText.  This is done by creating a listener that listens on the EditText
 * view's layout. When the layout is complete, we remove the listener because it will be triggered when tinting the drawables.  If tinting
 * caused another layout, we would end up tinting endlessly.  We specifically need tinting logic to run after a layout.
 *
 * @param resourceId The color resource ID to use.
 * @param afterTint An optional function that should be run after tinting the drawables.
 */
fun EditText.tintCompoundDrawables(@ColorRes resourceId: Int, afterTint: (() -> Unit)? = null) {

    // The listener removes itself on the first layout, so tinting runs only once per call.
    addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int) {
            //cause we are gonna change compound drawables tint, which change layout too, resulting in endless loop
            view?.removeOnLayoutChangeListener(this)

            // Null slots among the four compound drawables are skipped. mutate() stops the tint
            // from spreading to other views that share the same drawable resource.
            compoundDrawables.forEach { drawable ->
                if (drawable != null) {
                    val wrapped = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(wrapped.mutate(), ContextCompat.getColor(context, resourceId))
                }
            }

            // This runs inside the layout callback, after every drawable has been tinted.
            afterTint?.invoke()
        }
    })
    // invalidate() only asks for a redraw. The tint itself waits for the next layout pass.
    invalidate()
}
