/*
 * Checks the key-value store that the data layer resolves from Koin against the server
 * StandInDataLayer starts, and the version comparison used to gate the app on a minimum version.
 * Because JUnit builds a new instance for each test, the field initializer starts Koin afresh for
 * each one.
 */
package org.galmero.physicianfinder.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.ui.util.getCleanedAppVersion
import org.galmero.physicianfinder.ui.util.isLocalVersionAtLeast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdoKeyValueRepositoryTest {
    private val store: AdoKeyValueStore =
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext()).get()

    /** The signed key-value request reaches the store; the stand-in's minimum version lets this app run. */
    @Test
    fun minimumVersionGatePassesAndUnknownKeysFail() = runBlocking {
        // The cast throws ClassCastException when the store answers Failure, so a failed request
        // fails here rather than at the comparison.
        assertEquals("5.0.0", (store.getKeyValue("AndroidMinVersion") as ApiResult.Success).value.value)
        assertTrue(store.hasKey("AndroidMinVersion"))
        // An unknown key gives a Failure result rather than a Success with an empty value or an
        // exception.
        assertTrue(store.getKeyValue("AndroidNoSuchKey") is ApiResult.Failure)
    }

    /** Versions compare part by part as numbers, so 5.9 is older than 5.10. */
    @Test
    fun minimumVersionComparesNumerically() {
        val app = getCleanedAppVersion()
        // The receiver is the required minimum and the argument the local version. Comparing "9"
        // and "10" as numbers puts 9 below 10, so this minimum is met; a text comparison would put
        // "10" first and fail.
        assertTrue("5.9.999999".isLocalVersionAtLeast(app))
        assertTrue(app.isLocalVersionAtLeast(app))
        assertFalse("5.11.0".isLocalVersionAtLeast(app))
        // A single-part "6" still outranks any 5.x, so a missing minor part does not make it pass.
        assertFalse("6".isLocalVersionAtLeast(app))
    }
}
