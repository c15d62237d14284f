package org.galmero.physicianfinder.ui.auth

import android.app.Application
import android.net.Uri
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.classes.loadedUrl
import epic.mychart.android.library.api.classes.skipSecondaryLoginSetup
import epic.mychart.android.library.components.ComponentActivity
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's MyChart sign-in: through the portal SDK's login and back, then on to the portal's homepage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyChartLoginFragmentTest {

    /** The portal session is the SDK's (static): it ends with the test. */
    @After
    fun signOut() = WPAPIAuthentication.logout(null)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun signingInOpensThePortalsLoginAndThenItsHomepage() {
        val main = AppProcess.launchHome()
        val screen = {
            AppProcess.views(main.window.decorView).filter { it.isShown }.filterIsInstance<RootForTest>()
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        /** The innermost clickable node that shows [text]. */
        val button = { text: String ->
            screen().lastOrNull { node -> SemanticsActions.OnClick in node.config && nodes(node).any { child ->
                child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        }
        button(main.getString(R.string.sign_into_mychart_btn))!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle { main.navController?.currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, main.navController?.currentDestination?.id)

        // The username and password fields, then the sign-in button.
        settle { screen().count { SemanticsActions.SetText in it.config } == 2 }
        val (username, password) = screen().filter { SemanticsActions.SetText in it.config }
        username.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(MyChartStandIn.TEST_USERNAME))
        password.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(MyChartStandIn.TEST_PASSWORD))
        val signIn = main.getString(R.string.galmero_sign_in)
        settle { button(signIn)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        button(signIn)!!.config[SemanticsActions.OnClick].action!!.invoke()

        settle { shadowOf(main).peekNextStartedActivity() != null }
        val login = AppProcess.open(shadowOf(main).nextStartedActivity)
        assertEquals(ComponentActivity::class.java, login.javaClass)
        skipSecondaryLoginSetup(login) { shadowOf(main).peekNextStartedActivity() != null }

        assertEquals("Test Patient", WPAPIUserManager.getUser()?.nickname)
        assertEquals("/mychart/home", Uri.parse(loadedUrl(shadowOf(main).nextStartedActivity)).path)
    }
}
