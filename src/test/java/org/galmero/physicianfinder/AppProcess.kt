package org.galmero.physicianfinder

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.support.customtabs.ICustomTabsService
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.di.AndroidKeyStoreStandIn
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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
        stopKoin()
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
        host.packageManager.getPackageInfo(host.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        app.onCreate()
        return app
    }

}
