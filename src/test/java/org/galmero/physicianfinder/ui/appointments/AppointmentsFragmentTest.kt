/*
 * Launches the home screen on a fixed 360×640 dp xhdpi screen and switches the single bottom
 * navigation bar to the appointments item. It then checks that the appointments title string
 * appears in the screen's text.
 */
package org.galmero.physicianfinder.ui.appointments

import android.app.Application
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class AppointmentsFragmentTest {

    /** From the launcher: the appointments tab opens its screen under its own title. */
    @Test
    fun theAppointmentsTabShowsItsTitle() {
        val main = AppProcess.launchHome()
        val nav = AppProcess.views(main.window.decorView).filterIsInstance<BottomNavigationView>().single()
        nav.selectedItemId = R.id.nav_appointments

        val title = main.getString(R.string.appointments)
        // Selecting the item only starts the navigation, so the text is polled; on failure the
        // assert prints the whole screen text.
        settle { title in AppProcess.screenText(main.window.decorView) }
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), title in AppProcess.screenText(main.window.decorView))
    }
}
