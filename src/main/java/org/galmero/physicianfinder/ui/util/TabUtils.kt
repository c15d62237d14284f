/*
 * Finds a visible TextView inside a view tree, used to reach the label of a TabLayout tab, fills a
 * %s placeholder with a location type, and gives a view a FullStory tag name only once it is
 * attached and has a real size. setTagNameWhenLaidOut launches a coroutine in the view's lifecycle
 * scope. That coroutine suspends through waitForAttach and then waitForLayout, sets the tag, and
 * keeps a layout listener alive until it is cancelled. The running Job is kept in the view's own
 * tag slot, so a later call cancels the earlier one first.
 */
package org.galmero.physicianfinder.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fullstory.FS
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.galmero.physicianfinder.R

/**
 * Depth-first, pre-order search: the view itself is tested before its children, and children are
 * visited in index order. The first match wins and the rest of the tree is skipped.
 */
private fun <T : View> View.findFirstDescendant(cls: Class<T>, predicate: (T) -> Boolean): T? {
    if (cls.isInstance(this) && predicate(cls.cast(this))) return cls.cast(this)
    if (this is ViewGroup) {
        for (index in 0 until this.childCount) {
            val result = this.getChildAt(index).findFirstDescendant(cls, predicate)
            if (result != null) return result
        }
    }
    return null
}

/**
 * Only views reporting isShown count, so hidden labels are passed over.
 */
fun View.findFirstTextView(): TextView? =
    findFirstDescendant(TextView::class.java) { it.isShown }

/**
 * With a location type, every %s becomes its camel-cased form. Without one, %s is removed and the
 * first remaining character is lower-cased, so "%sDoctors" becomes "doctors".
 */
fun String.formatLocationPlaceholder(locationType: String?) =
    if (!locationType.isNullOrBlank()) {
        replace("%s", locationType.toCamelCase() ?: "")
    } else {
        val replaced = replace("%s", "")
        if (replaced.isNotEmpty()) replaced[0].toString().lowercase(Locale.ROOT) + replaced.substring(1) else replaced
    }

fun View.setTagNameWhenLaidOut(tag: String) {
    // Cancelling the earlier job also runs its finally block, which removes that job's layout
    // listener, so repeated calls never stack listeners.
    val previousJob = getTag(R.id.layout_state_job) as? Job
    if (previousJob != null) {
        previousJob.cancel()
    }
    // Without a lifecycle owner nothing is launched and the tag is left as it is
    val job = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
        waitForAttach()
        waitForLayout()

        FS.setTagName(this@setTagNameWhenLaidOut, tag)

        // After the first tag, each later layout pass re-applies the name while the view is
        // visible and has non-zero width and height.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (isShown && width > 0 && height > 0) {
                FS.setTagName(this@setTagNameWhenLaidOut, tag)
            }
        }

        addOnLayoutChangeListener(listener)
        try {
            // Suspends until the job is cancelled, either by a later call or by the lifecycle
            // scope ending, and so keeps the listener registered for that long.
            awaitCancellation()
        } finally {
            removeOnLayoutChangeListener(listener)
        }
    } ?: return

    // Stored so that the next call on this view can find and cancel it.
    setTag(R.id.layout_state_job, job)
}

private suspend fun View.waitForAttach() {
    if (isAttachedToWindow) return
    // Checks attachment again inside the suspension. The listener removes itself on the first
    // attach, and cancellation removes it if the attach never comes.
    suspendCancellableCoroutine<Unit> { cont ->
        if (isAttachedToWindow) {
            cont.resume(Unit)
            return@suspendCancellableCoroutine
        }

        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                cont.resume(Unit)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        }

        addOnAttachStateChangeListener(listener)
        cont.invokeOnCancellation { removeOnAttachStateChangeListener(listener) }
    }

}

private suspend fun View.waitForLayout() {
    // A view with a size counts as laid out. A view already laid out with no pending layout
    // request also resumes at once, so a zero-size view can pass here; otherwise the coroutine
    // waits for the next layout change.
    if (width != 0 && height != 0) return
    suspendCancellableCoroutine<Unit> { cont ->
        if (isLaidOut && !isLayoutRequested) {
            cont.resume(Unit)
            return@suspendCancellableCoroutine
        }

        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view?.removeOnLayoutChangeListener(this)
                cont.resume(Unit)
            }
        }

        addOnLayoutChangeListener(listener)
        cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    }
}

/**
 * A null tab, a tab without a view, or a view with no visible TextView all give null.
 */
fun TabLayout.Tab?.getTabTextView(): TextView? {
    val tabView = this?.view
    tabView?.findFirstTextView()?.run {
        return this
    }
    return null
}
