/*
 * Exposes a Custom Tabs intent builder and service connection for shared use.
 */
package org.galmero.physicianfinder.service

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

internal interface ChromeTabHost {
    val intentBuilder: CustomTabsIntent.Builder
    val connection: CustomTabsServiceConnection
}
