/*
 * Drives the site-wide theme editor and checks two things. First, its saved styles reach the SDK's
 * text only once the override switch is on. Second, its view sends edits to the newest update
 * callback. The first test finds the editor action and the switch among the testing preference
 * sections, launches the editor from the intent the preferences screen started, applies a preset,
 * and reads the H1 text color before and after the switch. The second test composes
 * SiteWideOverrideView directly and swaps its callback through a Compose state holder.
 */
package com.brivitra.patientengagement.core.session.theme.override

import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.MyChartTextView
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.api.classes.findButton
import epic.mychart.android.library.api.classes.settleScreen
import epic.mychart.android.library.preferences.ActionPreference
import epic.mychart.android.library.preferences.MyChartPreference
import epic.mychart.android.library.preferences.MyChartPreferencesActivity
import epic.mychart.android.library.preferences.PreferenceSections
import epic.mychart.android.library.preferences.SwitchPreference
import org.galmero.physicianfinder.newComposeMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteWideThemeOverrideActivityTest {
    @Test
    fun theEditorsStylesReachTheSdksTextWhileTheAppPreferencesSwitchIsOn() {
        newComposeMainThread()
        val app = ApplicationProvider.getApplicationContext<Application>()
        WPAPIApplication.initializeApplication(app)
        // The app preferences of internal builds offer the editor and its switch.
        val preferences = PreferenceSections.getTestingSections().flatMap { it.items }
        // The editor action needs a running activity to start the editor from.
        val preferencesScreen = Robolectric.buildActivity(MyChartPreferencesActivity::class.java).setup().get()

        (preferences.first { it.key == MyChartPreference.OpenSiteWideThemeEditor } as ActionPreference).performAction(preferencesScreen)
        val editor = Robolectric.buildActivity(SiteWideThemeOverrideActivity::class.java, shadowOf(preferencesScreen).nextStartedActivity).setup().get()
        // Waits until the composed button exists before looking it up and clicking it.
        settleScreen { findButton(editor.window.decorView, "Use Ugly Sweater") != null }
        assertNotNull(findButton(editor.window.decorView, "Use Ugly Sweater"))
        findButton(editor.window.decorView, "Use Ugly Sweater")!!.performClick()
        // The editor opens anew on the styles it saved.
        assertEquals(SiteWideThemeOverrideActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)

        // The H1 heading color expected once the clicked preset's styles take effect.
        val headingColor = Color.parseColor("#21c1b5")
        // Before the switch is on, H1 must not use this color, so the check after the switch
        // proves the switch made the change.
        assertNotEquals(headingColor, MyChartTextView.getTextStyle(FontRamp.H1).fontColor(false))
        (preferences.first { it.key == MyChartPreference.EnableSiteWideThemeOverrides } as SwitchPreference).saveValue(app, true)
        // Read straight after saveValue, with no looper idle, so the style lookup reflects the
        // switch at once.
        assertEquals(headingColor, MyChartTextView.getTextStyle(FontRamp.H1).fontColor(false))
    }

    @Test
    fun anEditGoesToTheCallbackOfTheLatestComposition() {
        newComposeMainThread()
        WPAPIApplication.initializeApplication(ApplicationProvider.getApplicationContext<Application>())
        val edits = mutableListOf<String>()
        // The callback lives in Compose state, so assigning a new function recomposes the content
        // with it.
        val onUpdate = mutableStateOf<(String, String, String) -> Unit>({ _, _, _ -> })
        // Records which callback the latest composition received, so the test can wait until the
        // swap has been composed.
        var composedWith: Any? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Default settings built from the editor's style list, the same list the view is given.
        val settings = SiteWideThemeOverrideActivity.createDefaultThemeSettings(SiteWideThemeOverrideActivity.customizeThemeStyles)
        activity.setContent {
            composedWith = onUpdate.value
            SiteWideOverrideView(SiteWideThemeOverrideActivity.customizeThemeStyles, settings, onUpdate.value, {})
        }
        // Depth-first search that returns the first EditText in the view tree, or null if there is
        // none.
        fun editText(view: View): EditText? = when (view) {
            is EditText -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
            else -> null
        }
        settleScreen { editText(activity.window.decorView) != null }
        val latest: (String, String, String) -> Unit = { _, _, value -> edits += value }
        onUpdate.value = latest
        // Waits for a recomposition with latest before editing; otherwise the edit could go to the
        // empty starting callback.
        settleScreen { composedWith === latest }
        editText(activity.window.decorView)!!.setText("#000000")
        // Exactly one call happened, and only its third argument, the new value, is recorded.
        assertEquals(listOf("#000000"), edits)
    }
}
