/*
 * Holds the SVG presentation attributes of one element as raw strings and fills them from a parse
 * event, from direct attributes or from a style declaration list. A new instance copies every
 * field from the one passed in. join merges two sets so that the first one's non-null values win
 * and the second fills the gaps. Values stay unparsed, and the paint, transform and clip code
 * reads them later.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import com.brivitra.patientengagement.svgrasterizer.SVGEvent

class PresentationAttributes(from: PresentationAttributes?) {
    var fill: String? = from?.fill
    var opacity: String? = from?.opacity
    var fillOpacity: String? = from?.fillOpacity
    var transform: String? = from?.transform
    var stroke: String? = from?.stroke
    var strokeWidth: String? = from?.strokeWidth
    var strokeMiterLimit: String? = from?.strokeMiterLimit
    var strokeLineCap: String? = from?.strokeLineCap
    var strokeLineJoin: String? = from?.strokeLineJoin
    var clipPath: String? = from?.clipPath

    /**
     * Applies one attribute by its lowercased name and returns the names it handled. An unknown
     * name changes nothing and returns an empty list. A later value replaces an earlier one for
     * every field except transform.
     */
    private fun processAttribute(attrName: String, attrValue: String): List<String> {
        val attributes = mutableListOf<String>()
        when (attrName.lowercase()) {
            "fill" -> {
                fill = attrValue
                attributes.add("fill")
            }
            "opacity" -> {
                opacity = attrValue
                attributes.add("opacity")
            }
            "fill-opacity" -> {
                fillOpacity = attrValue
                attributes.add("fill-opacity")
            }
            "transform" -> {
                // Transforms accumulate. An existing "translate(5,0)" followed by "scale(2)"
                // becomes "translate(5,0) scale(2)", so a value copied in by the constructor is
                // extended rather than replaced.
                if (transform != null) {
                    transform = "$transform $attrValue"
                } else {
                    transform = attrValue
                }
                attributes.add("transform")
            }
            "stroke" -> {
                stroke = attrValue
                attributes.add("stroke")
            }
            "stroke-width" -> {
                strokeWidth = attrValue
                attributes.add("stroke-width")
            }
            "stroke-miterlimit" -> {
                strokeMiterLimit = attrValue
                attributes.add("stroke-miterlimit")
            }
            "stroke-linecap" -> {
                strokeLineCap = attrValue
                attributes.add("stroke-linecap")
            }
            "stroke-linejoin" -> {
                strokeLineJoin = attrValue
                attributes.add("stroke-linejoin")
            }
            "clip-path" -> {
                clipPath = attrValue
                attributes.add("clip-path")
            }
            "style" -> {
                // Each "name:value" declaration is applied recursively, but the names it handles
                // are dropped. Only "style" is reported, and only when every non-empty declaration
                // split into exactly two parts. "fill: red; stroke" still sets fill but reports
                // nothing, and so does a value holding a second colon.
                var didProcessAll = true
                attrValue.split(";").forEach {
                    if (it.isNotEmpty()) {
                        val pair = it.split(":")
                        if (pair.size == 2) {
                            processAttribute(pair[0].trim(), pair[1].trim())
                        } else {
                            didProcessAll = false
                        }
                    }
                }

                if (didProcessAll) {
                    attributes.add("style")
                }
            }
        }

        return attributes
    }

    /**
     * Attributes are applied in the map's iteration order. That order decides which value is
     * stored when a direct attribute and a style declaration set the same property.
     */
    fun parse(event: SVGEvent): List<String> {
        val attributes = mutableListOf<String>()
        for (entry in event.attributes.entries) {
            val resultAttrs = processAttribute(entry.key, entry.value)
            attributes.addAll(resultAttrs)
        }

        return attributes
    }

    companion object {
        /**
         * Returns a new instance in every case, so neither input is changed. When both are
         * present, base keeps its value for each field and join supplies only the nulls.
         * Transforms are not combined here, so a base "scale(2)" hides a join "rotate(45)"
         * entirely.
         */
        fun join(base: PresentationAttributes?, join: PresentationAttributes?): PresentationAttributes {
            if (base == null && join == null) {
                return PresentationAttributes(null)
            } else if (base != null && join == null) {
                return PresentationAttributes(base)
            } else if (join != null && base == null) {
                return PresentationAttributes(join)
            }
            val result = PresentationAttributes(base)

            if (result.fill == null) {
                result.fill = join?.fill
            }
            if (result.opacity == null) {
                result.opacity = join?.opacity
            }
            if (result.fillOpacity == null) {
                result.fillOpacity = join?.fillOpacity
            }
            if (result.transform == null) {
                result.transform = join?.transform
            }
            if (result.stroke == null) {
                result.stroke = join?.stroke
            }
            if (result.strokeWidth == null) {
                result.strokeWidth = join?.strokeWidth
            }
            if (result.strokeMiterLimit == null) {
                result.strokeMiterLimit = join?.strokeMiterLimit
            }
            if (result.strokeLineCap == null) {
                result.strokeLineCap = join?.strokeLineCap
            }
            if (result.strokeLineJoin == null) {
                result.strokeLineJoin = join?.strokeLineJoin
            }
            if (result.clipPath == null) {
                result.clipPath = join?.clipPath
            }

            return result
        }
    }
}
