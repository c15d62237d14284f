package com.brivitra.patientengagement.svgrasterizer

/**
 * Reads an SVG document as a sequence of events; null after the last one.
 */
interface ISVGXMLParser {
    fun nextEvent(): SVGEvent?
}
