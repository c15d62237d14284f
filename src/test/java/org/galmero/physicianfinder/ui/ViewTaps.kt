package org.galmero.physicianfinder.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertTrue

/** What a user does on the views of a launched screen: a tap on a control that shows so. */
object ViewTaps {

    private fun bounds(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    /** Whether [view] shows a word or an image: its own, one of the views it holds, or for a plain view a label it lies over. */
    private fun labelled(view: View): Boolean = when (view) {
        is TextView -> view.text.isNotBlank() || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null
        is ViewGroup -> (0 until view.childCount).map(view::getChildAt).any { it.isShown && labelled(it) }
        else -> (view.parent as? ViewGroup)?.let { parent ->
            (0 until parent.childCount).map(parent::getChildAt)
                .any { it !== view && it.isShown && labelled(it) && Rect.intersects(bounds(it), bounds(view)) }
        } == true
    }

    /** Whether a user sees [view] whole in the window, above 0 px each way, with a word or an image. */
    fun canTap(view: View): Boolean = Rect().let {
        view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(it) &&
            it.width() == view.width && it.height() == view.height
    } && labelled(view)

    /** Taps [view] once it shows as [canTap] says; fails the test when it doesn't. */
    fun tap(view: View) {
        assertTrue("${view.resources.getResourceEntryName(view.id)} can't be seen or tapped: shown ${view.isShown}, ${view.width}x${view.height} at ${bounds(view)}", canTap(view))
        view.performClick()
    }
}
