/*
 * Sends an event to FullStory only if the event's map stored under this class's simple name has an
 * EventName entry. In every other case it does nothing. The screen keys are filled from the view
 * type when they are missing, and EventName is removed before the properties are sent.
 */
package org.galmero.physicianfinder.analytics.service

import com.fullstory.FS
import org.galmero.physicianfinder.analytics.utils.AnalyticsConfig
import timber.log.Timber

class FullStoryEventLogger: AnalyticsService {
    override fun track(analyticsEvent: AnalyticsConfig) {

        val fsParams = analyticsEvent.params.getOrDefault(FullStoryEventLogger::class.java.simpleName,
                mutableMapOf<String, Any?>())

        if (fsParams.containsKey(FullStoryEventLogger.EVENT_NAME)) {

            if (!fsParams.containsKey("screen_class")) {
                fsParams.put("screen_class", analyticsEvent.viewType.viewClass)
            }
            if (!fsParams.containsKey("screen_name")) {
                fsParams.put("screen_name", analyticsEvent.viewType.viewName)
            }

            // The enclosing check guarantees that EventName is present, so its value, turned into
            // text with toString, is the name sent.
            val eventName = fsParams.getOrDefault(
                FullStoryEventLogger.EVENT_NAME,
                analyticsEvent.eventTypes.getOrDefault(FullStoryEventLogger::class.java.simpleName, "")
            ).toString()

            Timber.tag(FullStoryEventLogger::class.simpleName.toString()).d(("FS event | eventName: ${eventName} | params: ${fsParams}"))

            // EventName is filtered out, so FullStory gets it only as the event name, while
            // screen_class and screen_name stay in the properties.
            FS.event(
                eventName,
                fsParams.filterKeys { x -> x != FullStoryEventLogger.EVENT_NAME })
        }
    }

    companion object {
        /**
         * This key in the FullStory parameter map both switches logging on and supplies the event
         * name.
         */
        const val EVENT_NAME: String = "EventName"
    }
}
