package org.galmero.physicianfinder.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.navigation.NavigationEvents
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** MainActivity, started as the app starts it, carries out what its view model asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
        forgetAppStartup()
    }

    /**
     * App Startup keeps what it has run in a static, so a process that another test starts in this JVM
     * would leave Koin unstarted.
     */
    private fun forgetAppStartup() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun settle(until: () -> Boolean) {
        for (i in 1..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A screen's dialog handed to the activity's view model (as account management does) shows, and an
     * appointment request (the profile's CTA) opens the portal's scheduling page in a custom tab. One
     * start: the app's initializers run once a process.
     */
    @Test
    fun dialogsAndMyChartBookingOfTheViewModelsReachTheScreen() {
        forgetAppStartup()
        AppProcess.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.mainViewModel.launchDialogEvent(DialogEvent(title = "Profile not saved"))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains("Profile not saved"))

        runBlocking {
            GlobalContext.get().get<NavigationEvents>().dispatch(MyChartEventPayload(providerId = "1234567890", visitTypeIds = listOf(3, 7)))
        }
        settle { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals("3,7", started.data!!.getQueryParameter("vt"))
    }
}
