package org.galmero.physicianfinder

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.support.customtabs.ICustomTabsService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import epic.mychart.android.library.prelogin.BookingConfirmationScreenState
import epic.mychart.android.library.prelogin.WebServer
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.di.AndroidKeyStoreStandIn
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.RestoredAuthStateCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation

/** The app's process under Robolectric, started against the stand-in servers on this machine. */
object AppProcess {
    private const val BROWSER = "com.android.chrome"

    /**
     * As Android starts the app's process: the application object, its base context, the manifest's
     * content providers (App Startup's, Firebase's), then onCreate. Robolectric creates no providers,
     * and has no AndroidKeyStore or browser: the custom-tabs service that MainActivity binds answers as
     * a browser that opens no sessions.
     */
    fun start(): GalmeroApplication {
        StandInDataLayer.newProcess()
        // A new process: App Startup (a static singleton in this JVM) has initialised nothing yet.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        forgetPortalSdk()
        StandInDataLayer.serve()
        AndroidKeyStoreStandIn.install()
        val host = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(host).setComponentNameAndServiceForBindServiceForIntent(
            Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER),
            ComponentName(BROWSER, CustomTabsService::class.java.name),
            Binder().apply { attachInterface(ICustomTabsService.Default(), ICustomTabsService.DESCRIPTOR) },
        )
        val app = GalmeroApplication()
        app.attachBaseContext(host.baseContext)
        // Activities report their lifecycle to the host application: the callbacks that the app registers on
        // itself, now or later (its start registers its activity tracker from background work), go there too.
        Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }
            .set(app, object : ArrayList<Application.ActivityLifecycleCallbacks>() {
                override fun add(element: Application.ActivityLifecycleCallbacks): Boolean {
                    host.registerActivityLifecycleCallbacks(element)
                    return super.add(element)
                }

                override fun remove(element: Application.ActivityLifecycleCallbacks): Boolean {
                    host.unregisterActivityLifecycleCallbacks(element)
                    return super.remove(element)
                }
            })
        host.packageManager.getPackageInfo(host.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        app.onCreate()
        return app
    }

    /** The activities not destroyed, as the hosts (one a test) report them. */
    private val activities = mutableSetOf<Activity>()
    private var followed: Application? = null

    /** The controller that Robolectric drives [activity] with (its shadow keeps it private), to step it through its lifecycle. */
    fun controller(activity: Activity): ActivityController<*> =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>

    /**
     * The activities of the last test's process end with it, as its process's end would take them:
     * Robolectric destroys no test's activity, and one left running keeps collecting the app's flows in
     * the next test's process (its Koin). The activities of this test's process are followed from now on.
     */
    fun endActivities() {
        val host = ApplicationProvider.getApplicationContext<Application>()
        activities.filter { it.application !== host }.forEach { activity ->
            activities -= activity
            runCatching {
                // Robolectric keeps a test's receivers in that test's instrumentation: those of the activity's context,
                // which its onDestroy unregisters, move to this test's for its end, and those left go after it, even
                // when its end fails (the context is the ended app's, so its manifest's receivers are among them).
                val ended = Activity::class.java.getDeclaredField("mInstrumentation").apply { isAccessible = true }.get(activity) as Instrumentation
                @Suppress("UNCHECKED_CAST")
                val receivers = (ShadowInstrumentation::class.java.getDeclaredField("registeredReceivers").apply { isAccessible = true }
                    .get(Shadow.extract(ended)) as List<ShadowApplication.Wrapper>).filter { it.context === activity.baseContext }
                receivers.forEach { activity.registerReceiver(it.broadcastReceiver, it.intentFilter, it.flags) }
                try {
                    controller(activity).close()
                } finally {
                    receivers.forEach { runCatching { activity.unregisterReceiver(it.broadcastReceiver) } }
                }
            }.onFailure {
                // Its window's removal, after onDestroy, may fail on the looper that Robolectric has reset since.
                if (!activity.isDestroyed) System.err.println("Activity of an ended process not destroyed: $activity: $it")
            }
        }
        if (followed === host) return
        followed = host
        host.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
            override fun onActivityDestroyed(activity: Activity) { activities -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * The portal SDK as in a new process, which is not yet started: its component registry (which keeps the
     * application that it was first given, with that one's stored EULA acceptance), the organization chosen
     * before sign-in and the portal servers looked up (by address, which stays the same all along) are statics.
     */
    fun forgetPortalSdk() {
        (ComponentAPIProvider::class.java.getDeclaredField("componentAPIs").apply { isAccessible = true }
            .get(ComponentAPIProvider.getComponentAPIProvider()) as MutableMap<*, *>).clear()
        BookingConfirmationScreenState::class.java.getDeclaredField("orgId").apply { isAccessible = true }.set(null, null)
        (WebServer::class.java.getDeclaredField("servers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        WebServer.setSelectedServer(null)
    }

    /**
     * Opens the activity that [intent] resolves to, shown and focused as Android shows it. The display
     * draws a frame as the looper's clock passes one (else an endless animation, such as a loading
     * spinner, keeps Robolectric's idle() busy forever), so the window is laid out at its first frame.
     */
    fun open(intent: Intent): Activity {
        ShadowChoreographer.setPaused(true)
        val host = ApplicationProvider.getApplicationContext<Application>()
        val name = host.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(intent).setClassName(host, name))
            .create().start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        return controller.windowFocusChanged(true).get()
    }

    /**
     * The app started and opened from the launcher, through its splash to Home with its featured
     * providers once the start has ended: the splash opens this version's release notes (a first start)
     * or Home, and the release notes are closed by their button. The saved sign-in (none) is checked.
     */
    fun launchHome(): MainActivity {
        val app = start()
        val main = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        settle { main.navController?.currentDestination?.id == R.id.nav_home || ComposeTaps.canTap(main, "Next") }
        if (main.navController?.currentDestination?.id == R.id.releaseNotesFragment) ComposeTaps.tap(main, "Next")
        val signIn = GlobalContext.get().get<AuthStateRepository>()
        settleIdle { "Maya Patel" in screenText(main.window.decorView) && signIn.restoredStateFlow.value != RestoredAuthStateCheck.UNKNOWN }
        assertEquals(R.id.nav_home, main.navController?.currentDestination?.id)
        assertEquals(RestoredAuthStateCheck.NONE, signIn.restoredStateFlow.value)
        assertTrue("Maya Patel" in screenText(main.window.decorView))
        return main
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The text on the screen under [root]: of its text views and of its composables' semantics. */
    fun screenText(root: View): List<String> = views(root).filter { it.isShown }.flatMap { view ->
        when {
            view is RootForTest -> semanticsText(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    private fun semanticsText(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text))
            .filter { it.isNotBlank() } + node.children.flatMap { semanticsText(it) }
}
