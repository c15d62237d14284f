/*
 * Checks that HealthLinkStorage keeps changes tokens apart by link id and row type, with the SDK
 * initialized before each test.
 */
package epic.mychart.android.library.healthlinks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import epic.mychart.android.library.api.classes.WPAPIApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthLinkStorageTest {
    @Before
    fun setUp() {
        // Storage is used only after the SDK is initialized with the test's application context.
        WPAPIApplication.initializeApplication(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun keepsEachLinksTokensByRowType() {
        HealthLinkStorage.saveChangesToken("A1", 5, "token-5")
        // Reading A1 for types 5, 6 and 7 then gives one entry: 6 holds only a space and 7 was
        // never saved.
        HealthLinkStorage.saveChangesToken("A1", 6, " ")
        HealthLinkStorage.saveChangesToken("B2", 5, "other")

        // Blank tokens and types not asked for are left out; links don't share tokens.
        assertEquals(mapOf(5 to "token-5"), HealthLinkStorage.getChangesTokens("A1", intArrayOf(5, 6, 7)))
        // Saving "other" under B2 left A1's type 5 token as it was.
        assertEquals(mapOf(5 to "other"), HealthLinkStorage.getChangesTokens("B2", intArrayOf(5)))
    }
}
