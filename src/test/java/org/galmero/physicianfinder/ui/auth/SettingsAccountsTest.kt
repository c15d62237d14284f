/*
 * Drives Settings' account screens through MainActivity on a fixed 360×640 dp screen, finding
 * Compose nodes by walking semantics trees. nodes flattens a tree, node searches every root of the
 * activity, and field finds a text field by its exact label. popupRoots reaches Compose windows
 * that lie outside the activity's own window. The creation test fills the three pages and confirms
 * the account through the IdP user API; the connected-accounts test first signs in by replaying
 * the browser's authorization step over HTTP, then reads the listed accounts.
 */
package org.galmero.physicianfinder.ui.auth

import android.app.Application
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.service.idp.IdpService
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.ViewTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings' account screens, opened from Home's toolbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class SettingsAccountsTest {

    /**
     * Signed out, Settings offers to create an account: its three pages (email, password, details) filled
     * in and submitted create the account at the sign-in service.
     */
    @Test
    fun settingsCreatesAnAccountThroughItsThreePages() {
        val main = AppProcess.launchHome()
        ViewTaps.tap(main.findViewById(R.id.settings_menu))
        settle { node(main) { it.config.getOrNull(SemanticsProperties.TestTag) == "#createWSAccount" } != null }
        // This node takes taps but has no click action, so a real touch at its middle is sent.
        touch(main, node(main) { it.config.getOrNull(SemanticsProperties.TestTag) == "#createWSAccount" }!!)
        // The navigation and the new page's composition land separately, so both are waited on.
        settle { main.navController?.currentDestination?.id == R.id.createAccountFragment && field(main, "Email") != null }
        assertEquals(R.id.createAccountFragment, main.navController?.currentDestination?.id)

        val email = "sam.rivera@example.org"
        val next = "Continue"
        type(main, "Email", email)
        type(main, "Confirm email", email)
        // The first node with a toggle state is switched through its click action; Continue is
        // then waited on until it can be tapped.
        node(main) { SemanticsProperties.ToggleableState in it.config }!!.config[SemanticsActions.OnClick].action!!()
        settle { ComposeTaps.canTap(main, next) }
        assertTrue(ComposeTaps.tap(main, next))

        settle { field(main, "Password") != null }
        type(main, "Password", "Galmero#2026")
        type(main, "Confirm password", "Galmero#2026")
        settle { ComposeTaps.canTap(main, next) }
        assertTrue(ComposeTaps.tap(main, next))

        settle { field(main, "First name") != null }
        type(main, "First name", "Sam")
        type(main, "Last name", "Rivera")
        type(main, "Phone number", "7705550123")
        type(main, "ZIP code", "30106")
        assertTrue(ComposeTaps.tap(main, "Date of birth"))
        // The picker is looked up by its tag on every call, since the fragment only appears some
        // time after the field is tapped.
        fun picker() = main.supportFragmentManager.findFragmentByTag("SCHEDULE_PICKER") as? MaterialDatePicker<*>
        settle { picker()?.view != null }
        // The header toggle swaps the calendar for a text input, so the date can be typed instead
        // of picked from a grid.
        picker()!!.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        settle { picker()!!.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_text_input_date) != null }
        picker()!!.requireView().findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!.setText("04/12/1988")
        picker()!!.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // The drop-down itself, not its read-only text field
        node(main) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.startsWith("Gender,") } }!!
            .config[SemanticsActions.OnClick].action!!()
        // Its options are the first commit's getSortOptionLabels()
        settle { popupRoots().any { ComposeTaps.clickableWith(it, "Female") != null } }
        // The menu's options live in a popup window, not under the activity's decor view, so they
        // are searched in popupRoots.
        popupRoots().firstNotNullOf { ComposeTaps.clickableWith(it, "Female") }.config[SemanticsActions.OnClick].action!!()

        val submit = "Create account"
        settle { ComposeTaps.canTap(main, submit) }
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), ComposeTaps.tap(main, submit))
        // The account counts as created when the IdP user API finds exactly one user for the
        // email.
        fun created() = (runBlocking { GlobalContext.get().get<IdpUserApi>().checkUserExists(email) } as? ApiResult.Success)?.value?.count == 1
        settle { created() }
        assertTrue(created())
    }

    /**
     * Signed in (the sign-in service's answer to the browser handed to the app as the browser hands it back),
     * Settings' connected accounts row greets the user and lists the accounts that the sign-in service's
     * profile links to the user's, MyChart and the employer's directory, as connected (each to remove).
     */
    @Test
    fun settingsConnectedAccountsListsTheAccountsLinkedToTheSignedInUser() {
        val main = AppProcess.launchHome()
        val signIn = GlobalContext.get().get<AuthAccountService>()
        val idp = GlobalContext.get().get<IdpService>()
        // The blocking HTTP request runs on the IO dispatcher, off the test thread, so settle can
        // keep driving the main looper while it waits.
        val browser = GlobalScope.async(Dispatchers.IO) {
            val config = AuthorizationServiceConfiguration(Uri.parse(idp.getAuthorizeUrl()), Uri.parse(idp.getTokenUrl()))
            val request = AuthorizationRequest.Builder(config, idp.getClientCredentials().first!!, "code",
                Uri.parse("galmero://org.galmero.physicianfinder")).setScopes("profile", "email", "openid", "offline_access").build()
            // Redirects are not followed, so the authorize endpoint's redirect to the app's
            // redirect URI can be read from the Location header instead of being opened.
            val answer = URL(request.toUri().toString()).openConnection() as HttpURLConnection
            answer.instanceFollowRedirects = false
            // The response is parsed from that redirect and handed to the sign-in service as the
            // intent a browser would deliver.
            signIn.handleSignInIntent(AuthorizationResponse.Builder(request).fromUri(Uri.parse(answer.getHeaderField("Location"))).build().toIntent())
        }
        settle { browser.isCompleted }
        assertTrue(browser.isCompleted)

        ViewTaps.tap(main.findViewById(R.id.settings_menu))
        val row = main.getString(R.string.settings_connected_accounts)
        // Waits until the row has been scrolled into view and the sign-out control can be tapped,
        // before tapping the row.
        settle { ComposeTaps.scrolledTo(main, row) && ComposeTaps.canTap(main, main.getString(R.string.signout)) }
        assertTrue(ComposeTaps.tap(main, row))
        val accounts = listOf(
            main.getString(R.string.connected_accounts_greeting, "Taylor"),
            main.getString(R.string.manage_connected_accounts_account_name_mychart),
            main.getString(R.string.manage_connected_accounts_account_name_active_directory),
        )
        val remove = main.getString(R.string.cd_connected_accounts_remove)
        // Counts, across all roots, the nodes whose content descriptions include exactly the
        // remove label; one is expected per connected account, so two in all.
        fun removeButtons() = ComposeTaps.roots(main).flatMap { nodes(it) }.count { remove in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        fun listed() = removeButtons() == 2 && AppProcess.screenText(main.window.decorView).containsAll(accounts)
        settle { main.navController?.currentDestination?.id == R.id.connectedAccountsFragment && listed() }
        assertEquals(R.id.connectedAccountsFragment, main.navController?.currentDestination?.id)
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), listed())
    }

    /**
     * Pre-order: a node comes before its children, so firstOrNull in node returns the outermost
     * match.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Searches every Compose root that ComposeTaps.roots reports for main, returning null when no
     * node matches.
     */
    private fun node(main: MainActivity, holds: (SemanticsNode) -> Boolean) = ComposeTaps.roots(main).flatMap { nodes(it) }.firstOrNull(holds)

    /**
     * Collects the Text and ContentDescription values of the node and all of its descendants.
     */
    private fun texts(node: SemanticsNode): List<String> = nodes(node).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** The text field labelled [label]. */
    private fun field(main: MainActivity, label: String) = node(main) { SemanticsActions.SetText in it.config && texts(it).any { text -> label == text } }

    private fun type(main: MainActivity, label: String, text: String) {
        // field compares each text to the label for equality, so a search for Email never picks
        // the field labelled Confirm email.
        val field = field(main, label)
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), field != null)
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Runs settle with a condition that already holds, so nothing is waited on.
        settle { true }
    }

    /** A finger's tap at the middle of [node], for a composable that takes taps but offers no click action. */
    private fun touch(main: MainActivity, node: SemanticsNode) {
        // Both events use the node's centre in window coordinates, share one timestamp and have no
        // meta state, and are sent to the decor view as a down followed by an up.
        val center = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, center.x, center.y, 0)
            main.window.decorView.dispatchTouchEvent(event)
            // Each event goes back to the pool after it is dispatched.
            event.recycle()
        }
    }

    /** The composables of the windows that pop up over the activity's, such as a drop-down's menu. */
    private fun popupRoots(): List<SemanticsNode> {
        // Reads the mViews field of the WindowManagerGlobal singleton through reflection; it lists
        // the root views of all windows that the window manager holds.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // Keeps the Compose roots among those views and returns their unmerged semantics, so the
        // nodes that a merge would fold into their parents stay separate.
        return views.flatMap { AppProcess.views(it) }.filterIsInstance<RootForTest>().map { it.semanticsOwner.unmergedRootSemanticsNode }
    }
}
