/*
 * Data-binding adapters for TextViews that set visibility, HTML or plural text, a start-side
 * dialog icon, link handling, and enabled or disabled styling. Several build their text from
 * resources via StringResolver or QuantityStringResolver. bookAptCtaStyle applies its text
 * appearance at once but defers the compound-drawable tint to a one-shot layout listener.
 */
@file:JvmName("TextViewBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType
import org.galmero.physicianfinder.ui.util.fromHtmlWithoutImages
import org.galmero.physicianfinder.ui.util.setVisibleIf
import org.galmero.physicianfinder.util.ResourceResolver.QuantityStringResolver
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver
import java.util.Locale

@BindingAdapter("android:isVisible")
fun TextView.bindOptionalText(k: String?) {
    // Shown only for non-null text with at least one non-whitespace character, e.g. "  " hides the
    // view.
    setVisibleIf { k?.isNotBlank() ?: false }
}

@BindingAdapter("htmlText")
fun TextView.setText(string: String) {
    // Only text containing "<b" is parsed as HTML, which also matches "<br" or "<big". Text like
    // "<i>x</i>" is shown with its tags.
    if (string.contains("<b")) {
        text = fromHtmlWithoutImages(string)
    } else {
        text = string
    }
}

@BindingAdapter("quantityText", "count")
fun TextView.setPluralText(@PluralsRes res: Int, count: Int) {
    // count is passed twice: once to pick the plural form and once as the format argument of the
    // quantity string.
    text = context.resources.getQuantityString(res, count, count)
}

@BindingAdapter("reviewsLabel")
fun TextView.setRatingsCount(reviewsLabelCount: Int) {
    text = QuantityStringResolver(R.plurals.text_reviews_label, reviewsLabelCount, reviewsLabelCount).getQuantityString()
    // With zero reviews the label is still set but the view is hidden.
    isVisible = reviewsLabelCount > 0
}

@BindingAdapter("dialogTypeDrawable")
fun TextView.bindDialogType(requestedDialogType: RequestedDialogType?) {
    // A null type leaves the current compound drawables unchanged. Otherwise the icon goes in the
    // start (left) slot and the other three slots are cleared.
    requestedDialogType?.let {
        val drawableRes = when (it) {
            RequestedDialogType.BluetoothServices -> R.drawable.ic_interesting_fact
            RequestedDialogType.BluetoothPermissionRationale -> R.drawable.ic_interesting_fact
            RequestedDialogType.GeofenceNotificationPermissionRationale -> R.drawable.geofence_notification_enable_permission_icon
            else -> R.drawable.ic_promise
        }

        setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }
}

@BindingAdapter("acceptsMovementMethodIf")
fun setClickableText(view: TextView, movementMethod: Boolean) {
    // Passing false does not remove a movement method set earlier.
    if (movementMethod) {
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Sets the text and its alpha value based on whether the text is read only and whether saving is enabled
 */
@BindingAdapter("maskDrawableOn", "isAccSaveEnabled")
fun TextView.bindEditOrSave(readOnlyText: Boolean, accSaveEnabled: Boolean) {
    val maskRes = if (readOnlyText) R.string.text_appointment_questions else R.string.text_satisfaction_question_appointment_satisfaction

    // Dimmed to 0.3 only when the text is editable and saving is disabled.
    val alpha =
        if (readOnlyText || accSaveEnabled) {
            1.0f
        } else {
            .3f
        }

    this.alpha = alpha

    // The first character is title-cased in the default locale, e.g. "abc" becomes "Abc".
    text = StringResolver(maskRes).getString().replaceFirstChar {
        if (it.isLowerCase()) {
            it.titlecase(Locale.getDefault())
        } else {
            it.toString()
        }
    }
}

@BindingAdapter("bookAptCtaStyle")
fun TextView.setEnabledStyle(enableBookAptCta: Boolean) {
    val style = if (enableBookAptCta) R.style.text_bottom_cta else R.style.text_bottom_cta_disabled
    val color = if (enableBookAptCta) R.color.button_background_primary else R.color.galmero_primary_gray
    setTextAppearance(style)

    // Trigger an event once we are finished laying out the UI element so that we can apply the color filter to the compound drawable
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
            // The listener removes itself first, so the tint runs only at the first layout after
            // this binding.
            view.removeOnLayoutChangeListener(this)
            for (drawable in compoundDrawables) {
                if (drawable != null) {
                    // wrap and mutate give this view its own drawable state, so the tint does not
                    // change other views sharing the same drawable.
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(drawable).mutate(),
                        ContextCompat.getColor(context, color)
                    )
                }
            }
        }
    })
    invalidate()
}
