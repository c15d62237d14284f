/*
 * Logs an event to Firebase Analytics. The parameter map and the event name are both looked up by
 * this class's simple name, in the event's params and in its eventTypes.
 */
package org.galmero.physicianfinder.analytics.service

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.galmero.physicianfinder.analytics.utils.AnalyticsConfig
import org.galmero.physicianfinder.ui.util.toBundle

class FirebaseEventLogger: AnalyticsService {
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    override fun track(analyticsEvent: AnalyticsConfig) {
        // When a map is stored under this class's name, that map is changed in place. Otherwise a
        // new empty map is used. The screen keys are filled from viewType only when they are
        // missing, so values set by the caller are kept.
        analyticsEvent.params.getOrDefault(FirebaseEventLogger::class.java.simpleName,
            mutableMapOf<String, Any?>()).apply {
            if (!containsKey("screen_class")) {
                put("screen_class",
                    analyticsEvent.viewType.viewClass)
            }
            if (!containsKey("screen_name")) {
                put("screen_name",
                    analyticsEvent.viewType.viewName)
            }
        }.also {
            // When no event name is stored under this class's name, an empty string is logged as
            // the name.
            firebaseAnalytics.logEvent(
                analyticsEvent.eventTypes.getOrDefault(FirebaseEventLogger::class.java.simpleName, ""),
                it.toBundle()
            )
        }
    }
}
