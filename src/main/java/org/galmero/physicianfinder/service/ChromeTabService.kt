/*
 * Binds to a Custom Tabs service and relays tab visibility into shared screen state. On connection
 * it stores the client, warms it up and opens a session with a callback. That session is attached
 * to the shared intent builder, so tabs built from it report navigation events. Each shown or
 * hidden event launches a coroutine on the injected app scope that updates the biometric service's
 * pending screen state.
 */
package org.galmero.physicianfinder.service

import android.content.ComponentName
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.ThrottleGate

internal class ChromeTabService : ChromeTabHost, KoinComponent {
    companion object {
        const val MAX_TABS = 8
    }

    /**
     * Set only in onCustomTabsServiceConnected; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: CustomTabsClient
    lateinit var session: CustomTabsSession

    override val intentBuilder = CustomTabsIntent.Builder()

    override val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, customTabsClient: CustomTabsClient) {
            DebugLog.log("ChromeTabService | Connected")
            client = customTabsClient
            client.warmup(0L)

            // newSession can return null; then session stays unset and the builder gets no
            // session, so no navigation events arrive.
            customTabsClient.newSession(createTabCallback())?.let { s ->
                session = s
                intentBuilder.setSession(session)
            }
        }

        // Nothing is reset here, so client and session keep their last values.
        override fun onServiceDisconnected(name: ComponentName?) {
            DebugLog.log("ChromeTabService | Disconnected")
        }
    }

    private val coroutineScope by inject<AppCoroutineScope>()
    private val screenStateHolder by inject<BiometricPromptService>()

    private fun createTabCallback() = object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)

            // Other navigation event codes are ignored.
            when (navigationEvent) {
                TAB_SHOWN -> {
                    // Within this coroutine the throttled clear runs before FOREGROUND is
                    // published.
                    coroutineScope.launch {
                        ThrottleGate.throttle(50) {
                            screenStateHolder.clearBiometricState()
                        }
                        screenStateHolder.pendingScreenState.value = VisualScreenState.FOREGROUND
                    }
                }
                TAB_HIDDEN -> {
                    coroutineScope.launch {
                        // BACKGROUND is published first, then the throttle call runs with no
                        // block.
                        screenStateHolder.pendingScreenState.value = VisualScreenState.BACKGROUND
                        ThrottleGate.throttle(50)
                    }
                }
            }
        }
    }
}
