package org.galmero.physicianfinder

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's launcher, not a test: starts the app's process against the stand-in servers on this machine (AppProcess),
 * then its launcher activity, or the activity that handles a deep link, prints the text on the screen it lands on
 * and writes a screenshot to target/screen-<screen>.png.
 *
 *     mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dscreen=home|<bottom-nav title>|<deep link>]
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        AppProcess.start()
        val screen = System.getProperty("screen")?.takeIf { it.isNotBlank() } ?: "home"
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = if (screen.contains("://")) {
            Intent(Intent.ACTION_VIEW, Uri.parse(screen)).setPackage(context.packageName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        }
        ActivityScenario.launch<Activity>(intent).onActivity { activity ->
            settle()
            if (!screen.contains("://") && screen != "home") {
                val nav = findViews(activity.window.decorView).filterIsInstance<BottomNavigationView>().first()
                val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }
                    .first { it.title.toString().equals(screen, ignoreCase = true) }
                nav.selectedItemId = item.itemId
                settle()
            }
            println("=== ${activity.javaClass.simpleName}: $screen ===")
            screenText(activity.window.decorView).forEach { println(it) }
            val file = File("target/screen-${screen.replace(Regex("[^A-Za-z0-9]+"), "_")}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }

    /** Lets the main looper and the app's background work run until the screen stops changing. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
    }

    private fun findViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findViews(group.getChildAt(it)) } } ?: emptyList())

    private fun screenText(root: View): List<String> = findViews(root).filter { it.isShown }.flatMap { view ->
        when {
            view is RootForTest -> semanticsText(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    private fun semanticsText(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text))
            .filter { it.isNotBlank() } + node.children.flatMap { semanticsText(it) }
}
