/*
 * Enumerates the analytics event kinds; @Keep keeps the enum intact when code is shrunk.
 */
package org.galmero.physicianfinder.analytics

import androidx.annotation.Keep

@Keep
enum class AnalyticsEventTypes {
    ScreenView,
    SelectItem,
    Login,
    None
}
