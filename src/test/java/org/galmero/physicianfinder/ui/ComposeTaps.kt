package org.galmero.physicianfinder.ui

import android.app.Activity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.galmero.physicianfinder.AppProcess

/** What a user does on the composables of a launched activity's screen, through their semantics actions. */
object ComposeTaps {

    /** The semantics roots of the composables shown in [activity]'s window. */
    fun roots(activity: Activity): List<SemanticsNode> = AppProcess.views(activity.window.decorView)
        .filter { it.isShown }.filterIsInstance<RootForTest>().map { it.semanticsOwner.unmergedRootSemanticsNode }

    /**
     * Runs the Compose layout that [activity]'s window has pending: under Robolectric no frame asks for it, so a
     * screen's lists stay unmeasured and none of their rows is composed until it runs.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layOut(activity: Activity) =
        AppProcess.views(activity.window.decorView).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }

    /** The semantics nodes of the composables shown in [activity]'s window, each before those under it. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        fun under(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { under(it) }
        return roots(activity).flatMap { under(it) }
    }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { texts(it) }

    /** The innermost enabled clickable node under [node] that shows [text]. */
    fun clickableWith(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickableWith(it, text) } ?: node.takeIf {
            SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config && texts(node).any { text in it }
        }

    /** Whether an enabled clickable composable on the screen shows [text]. */
    fun canTap(activity: Activity, text: String): Boolean = roots(activity).any { clickableWith(it, text) != null }

    /** The item that [scrolledTo] last scrolled each list to, by semantics id. */
    private val scrolled = mutableMapOf<Int, Int>()

    /**
     * Whether an enabled clickable composable on the screen shows [text]. While none does, each call scrolls
     * the screen's lists an item on (back to their first after their last), for [org.galmero.physicianfinder.settle]
     * to wait for the row to show.
     */
    fun scrolledTo(activity: Activity, text: String): Boolean = canTap(activity, text).also { shown ->
        fun lists(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.ScrollToIndex in it.config }) + node.children.flatMap { lists(it) }
        if (!shown) roots(activity).flatMap { lists(it) }.forEach { list ->
            val scrollTo = list.config[SemanticsActions.ScrollToIndex].action!!
            val next = (scrolled[list.id] ?: -1) + 1
            // Past the last item the action refuses the index; a list with no items yet (still loading) refuses 0 too.
            scrolled[list.id] = if (runCatching { scrollTo(next) }.isSuccess) next else 0.also { runCatching { scrollTo(it) } }
        }
    }

    /** Taps the innermost enabled clickable composable on the screen that shows [text]; false when none shows. */
    fun tap(activity: Activity, text: String): Boolean =
        roots(activity).firstNotNullOfOrNull { clickableWith(it, text) }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false

    /** Types [text] into the field tagged [tag] and presses the keyboard's action key. */
    fun typeAndSend(activity: Activity, tag: String, text: String) {
        fun find(node: SemanticsNode, holds: (SemanticsNode) -> Boolean): SemanticsNode? =
            node.takeIf(holds) ?: node.children.firstNotNullOfOrNull { find(it, holds) }
        val tagged = roots(activity).firstNotNullOf { root -> find(root) { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val field = find(tagged) { SemanticsActions.SetText in it.config }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }
}
