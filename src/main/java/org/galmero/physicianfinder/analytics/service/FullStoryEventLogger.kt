package org.galmero.physicianfinder.analytics.service

import com.fullstory.FS
import org.galmero.physicianfinder.analytics.utils.AnalyticsConfig
import timber.log.Timber

class FullStoryEventLogger: AnalyticsService {
    override fun track(analyticsEvent: AnalyticsConfig) {

        val fsParamsCustomForFirebase = analyticsEvent.params.getOrDefault(FullStoryEventLogger::class.java.simpleName,
                mutableMapOf<String, Any?>())

        // Nothing reaches FullStory unless this logger's params carry EventName.
        if (fsParamsCustomForFirebase.containsKey(FullStoryEventLogger.EVENT_NAME)) {

            // Writes into the map held by the config, so the same event object keeps these screen
            // keys afterward.
            if (!fsParamsCustomForFirebase.containsKey("screen_class")) {
                fsParamsCustomForFirebase.put("screen_class", analyticsEvent.viewType.viewClass)
            }
            if (!fsParamsCustomForFirebase.containsKey("screen_name")) {
                fsParamsCustomForFirebase.put("screen_name", analyticsEvent.viewType.viewName)
            }

            val eventName = fsParamsCustomForFirebase.getOrDefault(
                FullStoryEventLogger.EVENT_NAME,
                analyticsEvent.eventTypes.getOrDefault(FullStoryEventLogger::class.java.simpleName, "")
            ).toString()

            Timber.tag(FullStoryEventLogger::class.simpleName.toString()).d(("FS event | eventName: ${eventName} | params: ${fsParamsCustomForFirebase}"))

            // EventName picks the event and is dropped from the properties sent.
            FS.event(
                eventName,
                fsParamsCustomForFirebase.filterKeys { x -> x != FullStoryEventLogger.EVENT_NAME })
        }
    }

    companion object {
        const val EVENT_NAME: String = "EventName"
    }
}
