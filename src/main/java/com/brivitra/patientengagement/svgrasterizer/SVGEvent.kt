/*
 * One parser event: its kind, the tag name and the tag's attributes, with both empty by default.
 */
package com.brivitra.patientengagement.svgrasterizer

data class SVGEvent(val eventType: EventType, val name: String = "", val attributes: Map<String, String> = mapOf())
