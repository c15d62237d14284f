package org.galmero.physicianfinder.analytics

/**
 * Key data properties about a view
 * @param [viewType] granular view properties
 * @param [params] optional [Map] of custom parameter info
 */
class ViewInfo(val viewType: AnalyticsViewTypes, val params: MutableMap<Any, Any> = mutableMapOf())
