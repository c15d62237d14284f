package org.galmero.physicianfinder

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.core.view.drawToBitmap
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
@Config(application = android.app.Application::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val screen = System.getProperty("screen")?.takeIf { it.isNotBlank() } ?: "home"
        // From the launcher: through the splash (and a first start's release notes, by their button) to Home.
        val activity = if (screen.contains("://")) {
            val context = AppProcess.start()
            AppProcess.open(Intent(Intent.ACTION_VIEW, Uri.parse(screen)).setPackage(context.packageName))
        } else {
            AppProcess.launchHome()
        }
        settle()
        if (!screen.contains("://") && screen != "home") {
            val nav = AppProcess.views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first()
            val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }
                .first { it.title.toString().equals(screen, ignoreCase = true) }
            nav.selectedItemId = item.itemId
            settle()
        }
        println("=== ${activity.javaClass.simpleName}: $screen ===")
        AppProcess.screenText(activity.window.decorView).forEach { println(it) }
        val file = File("target/screen-${screen.replace(Regex("[^A-Za-z0-9]+"), "_")}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /** Lets the main looper and the app's background work run until the screen stops changing. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
    }
}
