@file:JvmName("ViewBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.fullstory.FS
import com.google.android.material.card.MaterialCardView
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.toCamelCase
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver
import java.util.Locale

/**
 * Despite the attribute name, true shows the view and false sets it GONE.
 */
@BindingAdapter("isInvisible", requireAll = true)
fun View.setVisible(value: Boolean) {
    isVisible = value
}

/*
* BindingAdapter that can be used to evaluate the provided value and set visibility accordingly.
* If the value is null, the view will be set to "GONE".
**/
@BindingAdapter("isInvisibleOnNullValue")
fun View.setVisibleIfPresent(value: Any?) {
    // Any non-null value shows the view, including an empty string or false.
    isVisible = value != null
}

@BindingAdapter("android:isVisible")
fun View.setVisibleIfNotEmpty(value: String?) {
    // This overload is chosen for String expressions; null or "" hides the view.
    isVisible = !value.isNullOrEmpty()
}

@BindingAdapter("android:isVisible")
fun View.setVisibleIfNotEmpty(value: List<*>?) {
    isVisible = !value.isNullOrEmpty()
}

@BindingAdapter("android:isVisible")
fun View.setGone(value: Boolean) {
    // The primitive Boolean overload hides the view on true. It is the inverse of the Boolean?
    // overload below, where only true shows the view and null hides it.
    isVisible = value.not()
}

@BindingAdapter("android:isVisible")
fun View.setVisible(value: Boolean?) {
    isVisible = value == true
}

@BindingAdapter("t2sCD")
fun View.setVisibilityState(@StringRes cdByInt: Int) {
    contentDescription = StringResolver(cdByInt).getString()
}

@BindingAdapter("viewHeight", "viewWidth", requireAll = false)
fun View.setCardWidth(viewHeight: Float?, viewWidth: Float?) {
    // Values are truncated to whole pixels, so 48.7f becomes 48. The view must already have layout
    // params, and reassigning them requests a new layout.
    layoutParams = layoutParams.apply {
        // if a value is present for the height, update it to that value - otherwise keep the current value set in layout params
        height = viewHeight?.toInt() ?: height

        // if a value is present for the width, update it to that value - otherwise keep the current value set in layout params
        width = viewWidth?.toInt() ?: width
    }
}

/**
 * Sets the FullStory tag name of this view using [FS]
 * @param locationType camel cased and put in place of "%s" in [fsTag]
 */
@BindingAdapter(value = ["locationType", "fsTag"], requireAll = false)
fun View.setFullstoryTag(
    locationType: String?,
    fsTag: String?,
) {
    // A null or blank tag means the view is not tagged.
    if (fsTag.isNullOrBlank()) return else {
        val locationTypeString = when (locationType) {
            // Without a location type, "%s" is removed and the first character is lowercased. For
            // example, "%sDetails" becomes "details".
            null -> fsTag.replace("%s", "").replaceFirstChar { it.lowercase(Locale.ROOT) }
            else -> {
                val camelCasedLocationType = locationType.toCamelCase().orEmpty()
                // Every "%s" is replaced with the camel-cased type; a null conversion inserts
                // nothing.
                fsTag.replace("%s", camelCasedLocationType)
            }
        }

        DebugLog.log("FS Tagging: $locationTypeString")
        FS.setTagName(this@setFullstoryTag, "$locationTypeString")
    }
}

/**
 * Used to update CardView border (stroke) color
 */
@BindingAdapter(value = ["isSelected", "enabled", "disabled"])
fun MaterialCardView.setCardColors(
    enabled: Boolean,
    enabledColor: Int,
    disabledColor: Int,
) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
            // The stroke colour is also reapplied once, at the next layout pass after binding.
            view.removeOnLayoutChangeListener(this)
            this@setCardColors.strokeColor = if (enabled) enabledColor else disabledColor
        }
    })
    strokeColor = if (enabled) enabledColor else disabledColor
    this.invalidate()
}

@BindingAdapter("android:backgroundOnLayout")
fun View.setButtonVisibility(enabled: Boolean) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // This is one-shot: the background is set at the next layout pass and the listener
            // then detaches.
            v.removeOnLayoutChangeListener(this)
            // if this is enabled, use the background for the primary state - if not, set the disabled state
            background = ContextCompat.getDrawable(
                context,
                if (enabled) {
                    R.drawable.bg_switch_track_inline_primary
                } else {
                    R.drawable.bg_switch_track_inline_light
                }
            )
        }
    })
}

/**
 * The view's accessibility label, e.g. a provider card read out as the provider's name.
 */
@BindingAdapter("viewLabel")
fun View.setViewLabel(label: String?) {
    contentDescription = label
}

/**
 * The status line toggles the hours list only while the expandable hours view is shown.
 */
@BindingAdapter("hoursToggleState")
fun TextView.bindHoursToggleState(isExpandable: Boolean) {
    isClickable = isExpandable
}
