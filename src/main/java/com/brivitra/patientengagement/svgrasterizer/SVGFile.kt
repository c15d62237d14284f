/*
 * Parses raw SVG text into drawable symbol definitions keyed by their id, and rasterizes them on
 * request. The constructor pulls events from the XML parser. At each symbol start tag it reads the
 * id, size and viewBox and records any unknown attributes as errors. It then hands the same parser
 * to SVGDefinition.parseData for the symbol's contents. getBitmapForKey looks up a stored
 * definition and sends it, with this file, to SVGRasterizer.
 */
package com.brivitra.patientengagement.svgrasterizer

import android.graphics.Rect
import com.brivitra.patientengagement.svgrasterizer.components.PresentationAttributes
import com.brivitra.patientengagement.svgrasterizer.platform.SVGXMLParser

class SVGFile(rawFile: String) {
    val symbolDefinitions: MutableMap<String, SVGDefinition> = mutableMapOf()
    lateinit var url: String

    init {
        // Any exception during parsing is swallowed. Symbols stored before the failure stay in
        // symbolDefinitions, and later ones are lost.
        try {
            val xmlParser: ISVGXMLParser = SVGXMLParser(rawFile)
            var svgDefinition: SVGDefinition?
            var currentEvent: SVGEvent? = xmlParser.nextEvent()
            // A null event also ends the loop, so a parser that runs out without sending
            // EndOfDocument cannot loop forever.
            while (currentEvent != null && currentEvent.eventType != EventType.EndOfDocument) {
                when(currentEvent.eventType) {
                    EventType.StartTag -> {
                        if (currentEvent.name.lowercase() == "symbol") {
                            svgDefinition = SVGDefinition()
                            var symbolId: String? = null
                            var width: String? = null
                            var height: String? = null
                            var viewBox: Rect? = null
                            val presentationAttr = PresentationAttributes(null)
                            // Returns the attribute names the presentation-attribute parser
                            // accepts. They are checked below so those names are not reported as
                            // unknown.
                            val acceptableAttr = presentationAttr.parse(currentEvent)
                            currentEvent.attributes.forEach {
                                // Keys are lower-cased, so "viewBox" and "VIEWBOX" both reach the
                                // "viewbox" branch.
                                when (it.key.lowercase()) {
                                    "xmlns" -> {}
                                    "id" -> {
                                        symbolId = it.value
                                    }
                                    "height" -> {
                                        height = it.value
                                    }
                                    "width" -> {
                                        width = it.value
                                    }
                                    "viewbox" -> {
                                        // The value is split on single spaces only. "0 0 24 24"
                                        // gives four parts and Rect(0, 0, 24, 24), with width and
                                        // height placed in the right and bottom slots. Commas or
                                        // doubled spaces change the part count and leave viewBox
                                        // null, and fractions are cut off, so 23.9 becomes 23.
                                        val dimension = it.value.split(" ")
                                        if (dimension.size == 4) {
                                            val left = dimension[0].toFloatOrNull()
                                            val top = dimension[1].toFloatOrNull()
                                            val tempWidth = dimension[2].toFloatOrNull()
                                            val tempHeight = dimension[3].toFloatOrNull()
                                            if (left != null && top != null && tempWidth != null && tempHeight != null) {
                                                viewBox = Rect(left.toInt(), top.toInt(), tempWidth.toInt(), tempHeight.toInt())
                                            }
                                        }
                                    }
                                    else -> {
                                        // Unknown attributes are logged on the definition and do
                                        // not stop parsing.
                                        if (!acceptableAttr.contains(it.key.lowercase())) {
                                            svgDefinition?.errorMessages?.add("Encountered unknown attribute for symbol: ${it.key}")
                                        }
                                    }
                                }
                            }

                            // A symbol with no id is dropped and parseData is not called. The loop
                            // then walks the symbol's child tags itself and ignores them, since
                            // they are not symbols.
                            if (symbolId != null) {
                                svgDefinition!!.id = symbolId!!
                                // Without a viewBox, fall back to the symbol's own width and height
                                if (viewBox == null && !width.isNullOrBlank() && !height.isNullOrBlank()) {
                                    // For example, width "24" and height "16" give Rect(0, 0, 24,
                                    // 16). A value such as "24px" fails toFloatOrNull, and viewBox
                                    // stays null.
                                    val widthFloat = width!!.toFloatOrNull()
                                    if (widthFloat != null) {
                                        val heightFloat = height!!.toFloatOrNull()
                                        if (heightFloat != null) {
                                            viewBox = Rect(0, 0, widthFloat.toInt(), heightFloat.toInt())
                                        }
                                    }
                                }
                                svgDefinition!!.viewBox = viewBox
                                // parseData gets the same parser instance, so any events it reads
                                // are not seen again by this loop.
                                svgDefinition!!.parseData(xmlParser, presentationAttr)
                                // If two symbols share an id, the later one replaces the earlier.
                                symbolDefinitions[svgDefinition!!.id] = svgDefinition!!
                            }
                        }
                    }
                    EventType.EndTag -> {
                        if (currentEvent.name.lowercase() == "symbol") {
                        }
                    }
                    EventType.StartOfDocument -> {

                    }
                    EventType.EndOfDocument -> {

                    }
                    EventType.Unknown -> {

                    }
                    else -> {

                    }
                }
                currentEvent = xmlParser.nextEvent()
            }
        } catch (exception: Exception) { }
    }

    /**
     * An unknown key returns a response with a null bitmap and a single error message.
     */
    fun getBitmapForKey(key: String): SVGRasterizerResponse {
        symbolDefinitions[key]?.let {
            // Every symbol is rendered at a fixed 256 by 256 size.
            return SVGRasterizer.loadSVGImage(SVGRasterizerRequest(this, it, key, 256, 256))
        }
        return SVGRasterizerResponse(key, null, listOf("No SVG Definition found for key"))
    }
}
