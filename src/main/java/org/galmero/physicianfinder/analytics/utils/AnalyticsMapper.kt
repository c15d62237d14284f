/*
 * Turns an app event type into event names for each analytics service, and a caller's parameter
 * map into parameter maps for each service. Both kinds of result are keyed by the simple class
 * names of FirebaseEventLogger and FullStoryEventLogger. getEventNameMap reads eventType, and
 * mapParamsByService reads only the map it is given.
 */
package org.galmero.physicianfinder.analytics.utils

import org.galmero.physicianfinder.analytics.AnalyticsEventTypes
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.params.FirebaseAnalyticsParamTypes
import org.galmero.physicianfinder.analytics.service.FirebaseEventLogger
import org.galmero.physicianfinder.analytics.service.FullStoryEventLogger

data class AnalyticsMapper(
    private val eventType: AnalyticsEventTypes = AnalyticsEventTypes.None,
    private val paramType: AnalyticsParamTypes = AnalyticsParamTypes.None,
) {

    /**
     * All output maps are keyed by these simple class names, so renaming either logger class
     * changes the keys.
     */
    private val primaryServiceName = FirebaseEventLogger::class.java.simpleName
    private val secondaryServiceName = FullStoryEventLogger::class.java.simpleName
    private val serviceNames = listOf(primaryServiceName, secondaryServiceName)

    /**
     * Event types other than the three listed, including None, give an empty map, so no service
     * gets an event name.
     */
    fun getEventNameMap(): MutableMap<String, String> = when (eventType) {
        AnalyticsEventTypes.ScreenView -> mutableMapOf(
            primaryServiceName to "screen_view",
            secondaryServiceName to "screen_view"
        )
        AnalyticsEventTypes.SelectItem -> mutableMapOf(
            primaryServiceName to "select_item",
            secondaryServiceName to "select_item"
        )
        AnalyticsEventTypes.Login -> mutableMapOf(
            primaryServiceName to "login",
            secondaryServiceName to "login"
        )
        else -> mutableMapOf()
    }

    /**
     * Returns one entry per name in serviceNames. Each key becomes the enum name when it is an
     * enum and toString() otherwise, and then each service converts it in its own way.
     */
    fun mapParamsByService(params: Map<Any, Any>): Map<String, MutableMap<String, Any?>> =
             serviceNames.map { serviceName ->

            serviceName to if (serviceName == primaryServiceName) {
                params.toList()
                    .associate { pair ->
                        val key = (pair.first as? Enum<*>)?.name ?: pair.first.toString()
                        // A key with no Firebase match (NOT_FOUND) passes through unchanged. If
                        // two keys end up equal after conversion, associate keeps only the last
                        // value.
                        var paramKey = FirebaseAnalyticsParamTypes.findByValue(key)
                            .let {
                                if (it != FirebaseAnalyticsParamTypes.NOT_FOUND) {
                                    it.analyticParam
                                } else {
                                    key
                                }
                            }
                        paramKey to pair.second
                    }.toMutableMap<String, Any?>()
            } else {
                params.toList()
                    .associate { pair ->
                        val key = (pair.first as? Enum<*>)?.name ?: pair.first.toString()
                        // Values become strings here, so the number 5 is stored as "5" for
                        // FullStory while the Firebase map keeps it as 5.
                        key to pair.second.toString()
                    }.toMutableMap<String, Any?>()
            }
        }.toMap()
}
