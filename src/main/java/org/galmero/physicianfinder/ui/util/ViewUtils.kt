/*
 * Helpers for Android views and text. They size list tiles so that a set number fit across the
 * screen, style the first case-insensitive match in a string and join lines of text. They also
 * toggle visibility, send one analytics screen view after the first layout and collect tagged
 * views from a view tree. The functions are independent extensions and share no state.
 */
package org.galmero.physicianfinder.ui.util

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.util.ResourceResolver.DimensionResolver

fun tileLayoutParams(
    deviceWidthHeight: Pair<Int, Int>,
    visibleTiles: Int,
    tileHeight: DimensionResolver,
    tileWidth: DimensionResolver,
    tileMarginOffset: DimensionResolver?,
    tileMarginListOffset: DimensionResolver?
): ViewGroup.LayoutParams {
    // This reduces to tileHeight / tileWidth, so the tile keeps its design aspect ratio at any
    // width.
    val heightToWidthRatio = ((tileHeight.dimension.toFloat() - tileWidth.dimension.toFloat()) / tileWidth.dimension.toFloat()) + 1f
    // The list offset comes off the device width, the rest is split evenly, then one tile margin
    // is removed. Example: width 1080, list offset 40, 2 tiles and margin 20 give (1040 / 2) - 20
    // = 500 px, and a 150 by 100 design then makes the height 750 px.
    val itemWidthInPixels = (((deviceWidthHeight.first.toFloat() - (tileMarginListOffset?.dimension?.toFloat() ?: 0f)) / visibleTiles) - (tileMarginOffset?.dimension?.toFloat() ?: 0f)).toInt()
    val itemHeightInPixels = itemWidthInPixels * heightToWidthRatio
    return ViewGroup.LayoutParams(itemWidthInPixels, itemHeightInPixels.toInt())
}

fun String.boldSubstring(target: String): SpannableString {

    val spanBuilder = SpannableString(this)

    // Only the first match is styled, found ignoring case; with no match the text comes back
    // unstyled.
    val index = indexOf(string = target, ignoreCase = true)

    if (index > -1)
        spanBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            index + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    return spanBuilder
}

fun SpannableString.colorSubstring(target: String, color: Int): SpannableString {

    // Copying through the SpannableString constructor keeps any spans already on the receiver, so
    // this can be chained after boldSubstring without losing the bold.
    val spanBuilder = SpannableString(this)

    val index = indexOf(string = target, ignoreCase = true)

    if (index > -1)
        spanBuilder.setSpan(
            ForegroundColorSpan(color),
            index,
            index + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    return spanBuilder
}

fun List<String>.joinLines(): String {
    var output = ""
    forEach {
        // Empty entries are skipped so they add no blank lines, and the trailing newline is
        // dropped below, so "a", "", "b" gives a and b on two lines and an empty list gives an
        // empty string.
        if (it.isNotEmpty()) output += "$it\n"
    }
    return output.dropLast(1)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

inline fun View.setVisibleIf(isVisible: () -> Boolean) =
    if (isVisible()) show() else hide()

fun View.trackOnLayout(
    viewType: AnalyticsViewTypes,
    customParams: MutableMap<Any, Any> = mutableMapOf(),
    callback: (() -> Unit)? = null
) {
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
            oldBottom: Int
        ) {
            // The listener removes itself before tracking, so it fires on the first layout only
            // and each call records one screen view.
            v.removeOnLayoutChangeListener(this)
            AnalyticsTracker.trackScreenView(viewType, customParams, callback)
        }
    })
}

fun ViewGroup.findViewsByTag(tag: String): ArrayList<View> {
    val list = ArrayList<View>()
    for (idx in 0 until childCount) {
        // The search is depth first: a child group's matching descendants are listed before the
        // child itself, and the receiver's own tag is never checked.
        getChildAt(idx)?.let {
            if (it is ViewGroup) {
                list += it.findViewsByTag(tag)
            }
            it.tag?.let { t -> if (t == tag) list += it }
        }
    }
    return list
}

fun Int.getResourceName(resources: Resources) : String {
    return if (this == View.NO_ID) {
        "no-id"
    } else {
        // Throws Resources.NotFoundException when the id is not a resource.
        resources.getResourceEntryName(this)
    }
}
