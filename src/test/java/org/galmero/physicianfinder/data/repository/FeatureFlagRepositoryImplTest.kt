/*
 * Runs the feature-flag repository against the key-value server. clearFlags empties local state,
 * updateFeatureFlagForConfig records a local value, and refreshFlags merges the remote values
 * under any retained local ones.
 */
package org.galmero.physicianfinder.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagRepositoryImplTest {
    private val flags: FeatureFlagRepository =
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext()).get()

    /** Remote "1" turns a flag on, "0" leaves it off, and a retained local value wins over the remote one. */
    @Test
    fun refreshReadsTheKeyValueStoreAndKeepsRetainedOverrides() = runBlocking {
        flags.clearFlags(null)
        // The third argument asks that Biometrics be kept off across a refresh, even though its
        // remote value is on, as the second half shows.
        flags.updateFeatureFlagForConfig(FeatureFlags.Biometrics.name, false, true)
        flags.refreshFlags(null)

        assertTrue(flags.isFeatureEnabled(FeatureFlags.MyChart.name))
        assertFalse(flags.isFeatureEnabled(FeatureFlags.PrenatalCareSpanishContent.name))
        assertFalse(flags.isFeatureEnabled(FeatureFlags.Biometrics.name))

        // Clearing drops the retained override, so the next refresh takes the remote value.
        flags.clearFlags(null)
        flags.refreshFlags(null)
        assertTrue(flags.isFeatureEnabled(FeatureFlags.Biometrics.name))
    }
}
