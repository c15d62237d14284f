/*
 * Sends each event on to a Firebase logger and then a FullStory logger, in the order of the array.
 * Two composites are equal when their logger arrays are equal element by element.
 */
package org.galmero.physicianfinder.analytics.service

import android.app.Application
import org.galmero.physicianfinder.analytics.utils.AnalyticsConfig

class CompositeAnalyticsService(private val app: Application): AnalyticsService {
    private val loggers = arrayOf(
        FirebaseEventLogger(),
        FullStoryEventLogger()
    )

    /**
     * An exception thrown by one logger ends the loop, so the loggers after it do not receive the
     * event.
     */
    override fun track(analyticsEvent: AnalyticsConfig) {
        for (logger in loggers) {
            logger.track(analyticsEvent)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompositeAnalyticsService

        // contentEquals compares the loggers with their own equals. Neither logger class overrides
        // equals, so only the same instances match.
        if (!loggers.contentEquals(other.loggers)) return false

        return true
    }

    override fun hashCode(): Int {
        return loggers.contentHashCode()
    }
}
