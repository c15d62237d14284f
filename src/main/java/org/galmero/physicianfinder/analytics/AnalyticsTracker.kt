/*
 * Builds AnalyticsConfig events and sends each one to a single AnalyticsService, which is obtained
 * through Koin when this object is first initialized. Every public tracker follows the same path:
 * it calls buildEvent with an event type, an optional view type, a parameter map and an optional
 * callback, then passes the result to the service's track. trackScreen works out view names from a
 * raw screen name before building its event. trackLink sends its event through trackScreenView.
 */
package org.galmero.physicianfinder.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.analytics.service.AnalyticsService
import org.galmero.physicianfinder.analytics.utils.AnalyticsConfig
import org.galmero.physicianfinder.ui.util.truncate
import org.galmero.physicianfinder.ui.util.uriPath

/**
 * Builder functions for building the [AnalyticsConfig] to be logged.
 */
object AnalyticsTracker {
    // Resolved once through a throwaway Koin component.
    private var analyticsService: AnalyticsService = object : KoinComponent {
        // inject() is lazy, but .service is read straight away, so the service is resolved while
        // the object is being built and that instance is kept.
        val service: AnalyticsService by inject()
    }.service

    /**
     * Every tracker below goes through here. Kotlin evaluates default arguments on each call, so
     * each call without a map gets its own new empty map.
     */
    fun buildEvent(
            eventType: AnalyticsEventTypes,
            viewType: AnalyticsViewTypes? = null,
            customParams: MutableMap<Any, Any> = mutableMapOf<Any, Any>(),
            callback: (() -> Unit)? = null
    ): AnalyticsConfig = AnalyticsConfig.Builder()
            .setEventType(eventType)
            .setViewType(viewType)
            .setParams(customParams)
            .setCallback(callback)
            .build()

    fun trackSelectItem(
            viewType: AnalyticsViewTypes,
            customParams: MutableMap<Any, Any> = mutableMapOf<Any, Any>(),
            callback: (() -> Unit)? = null
    ) {
        buildEvent(
                AnalyticsEventTypes.SelectItem,
                viewType,
                customParams,
                callback
        ).also {
            analyticsService.track(it) }
    }

    /**
     * Returns the matched view type, or null, along with a new map holding ViewName and ViewClass.
     * With no match, both fall back to the raw name; for example, "Foo" gives ViewName "Foo" and
     * ViewClass "Foo".
     */
    private fun resolveScreenParams(epicScreenName: String): Pair<AnalyticsViewTypes?, MutableMap<Any, Any>> {
        val viewType = EpicViewTypes.findAnalyticView(epicScreenName)
        val params = mutableMapOf<Any, Any>().apply {
            put(AnalyticsParamTypes.ViewName, viewType?.viewName ?: epicScreenName)
            put(AnalyticsParamTypes.ViewClass, viewType?.viewClass ?: epicScreenName)
        }

        return Pair<AnalyticsViewTypes?, MutableMap<Any, Any>>(first = viewType, second = params)
    }

    /**
     * Tracks a screen view whose view name and class are resolved from [epicScreenName]
     * through [EpicViewTypes]; [trackScreenView] takes an [AnalyticsViewTypes] directly.
     */
    fun trackScreen(
            epicScreenName: String,
            customParams: MutableMap<Any, Any> = mutableMapOf<Any, Any>(),
            callback: (() -> Unit)? = null
    ) {
        // This writes into the caller's map, and the resolved ViewName and ViewClass replace any
        // values the caller already set for those keys. The resolved view type itself is dropped,
        // so the event is built with no view type.
        customParams.putAll(resolveScreenParams(epicScreenName).second)
        buildEvent(
                AnalyticsEventTypes.ScreenView,
                customParams = customParams,
                callback = callback
        ).also {
            analyticsService.track(it)
        }
    }

    fun trackLogin(
            viewType: AnalyticsViewTypes
    ) {
        buildEvent(
                AnalyticsEventTypes.Login,
                viewType
        ).also {
            analyticsService.track(it) }
    }

    fun trackScreenView(
            viewType: AnalyticsViewTypes,
            customParams: MutableMap<Any, Any> = mutableMapOf<Any, Any>(),
            callback: (() -> Unit)? = null
    ) {
        buildEvent(
                AnalyticsEventTypes.ScreenView,
                viewType,
                customParams,
                callback
        ).also {
            analyticsService.track(it) }
    }

    fun trackLink(
            viewType: AnalyticsViewTypes = AnalyticsViewTypes.LOADABLEWEBVIEW,
            url: String?,
            title: String = ""
    ) {
        // Always builds a new map holding only Source and ItemName, and passes no callback.
        trackScreenView(
                viewType,
                mutableMapOf<Any, Any>(
                        AnalyticsParamTypes.Source to url.uriPath(),
                        AnalyticsParamTypes.ItemName to title.truncate()
                )
        )
    }
}
