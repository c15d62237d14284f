/*
 * Holds one analytics event's setup: a view type, event names per service and parameter maps per
 * service, put together through the nested Builder. The Builder's setters fill its fields, using
 * AnalyticsMapper for event names and parameters, and build() passes the current fields into a new
 * config. setParams and setEventType assign fresh maps, so calling them after build() leaves
 * configs already built unchanged.
 */
package org.galmero.physicianfinder.analytics.utils

import org.galmero.physicianfinder.analytics.AnalyticsEventTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes

class AnalyticsConfig private constructor(
    val viewType: AnalyticsViewTypes,
    val eventTypes: MutableMap<String, String>,
    val params: Map<String, MutableMap<String, Any?>>,
    private val callback: (() -> Unit)?
) {

    data class Builder(
        private var viewType: AnalyticsViewTypes = AnalyticsViewTypes.NONE,
        private var eventTypes: MutableMap<String, String> = mutableMapOf(),
        private var params: Map<String, MutableMap<String, Any?>> = mutableMapOf(),
        private var customParams: MutableMap<String, Any> = mutableMapOf(),
        private var callback: (() -> Unit)? = null
    ) {
        fun setParams(params: Map<Any, Any>) = apply {
            this.params = AnalyticsMapper().mapParamsByService(params)
        }

        /**
         * A null argument keeps the previous view type, which starts as NONE.
         */
        fun setViewType(viewType: AnalyticsViewTypes?) =
            apply { viewType?.let {this.viewType = it } }

        fun setEventType(eventType: AnalyticsEventTypes) =
            apply { this.eventTypes = AnalyticsMapper(eventType).getEventNameMap() }



        fun setCallback(callback: (() -> Unit)?) = apply { this.callback = callback }

        fun build() = AnalyticsConfig(this.viewType, this.eventTypes, this.params, this.callback)
    }
}
