package org.galmero.physicianfinder.ui.booking.selecttime

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.databinding.FragmentSelectTimeBinding
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class SelectTimeFragmentTest {

    /**
     * From the launcher, with the booking screens of views (the flag of the Compose ones off, as the debug menu
     * sets it): the profile of a featured provider booked by the app (not through MyChart) books through the
     * time step, which shows the provider's open days at a location of its own from the scheduling service.
     */
    @Test
    fun aProfilesBookButtonOpensTheTimeStepWithTheProvidersOpenDays() {
        val main = AppProcess.launchHome()
        runBlocking { GlobalContext.get().get<FeatureFlagRepository>().updateFeatureFlagForConfig("BookingFlowV2", false, retainFlag = true) }
        assertTrue(ComposeTaps.tap(main, "Daniel Kim"))
        fun book() = AppProcess.views(main.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == main.getString(R.string.book_appointment) }
        settle { book() != null }
        assertNotNull(AppProcess.screenText(main.window.decorView).toString(), book())
        book()!!.performClick()

        fun time() = main.findViewById<View>(R.id.locations_list)?.let { DataBindingUtil.findBinding<FragmentSelectTimeBinding>(it) }?.viewModel
        settle { time()?.displayedDays?.value?.any { it.timeSlots.isNotEmpty() } == true }
        assertEquals(R.id.selectTimeFragment, main.navController?.currentDestination?.id)
        assertNotNull(time()!!.selectedDepartment.value)
        assertTrue(time()!!.displayedDays.value.toString(), time()!!.displayedDays.value.any { it.timeSlots.isNotEmpty() })
    }
}
