/*
 * Draws the element that an href or hrefLink reference points to. The target key is the reference
 * without its first character, and href is tried before hrefLink. draw looks the key up first
 * among the definition's sub-definition components, then in the file's symbol definitions. It
 * passes this element's attributes, joined with the inherited ones, down to the target.
 */
package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Rect
import com.brivitra.patientengagement.svgrasterizer.ISVGCanvas
import com.brivitra.patientengagement.svgrasterizer.SVGDefinition
import com.brivitra.patientengagement.svgrasterizer.SVGFile

class UseComponent(id: String?, val href: String, val hrefLink: String, val attributes: PresentationAttributes): SVGComponent(id) {

    /**
     * href wins when its stripped form is not blank. For example, href "" and hrefLink "#a" give
     * "a", and if neither contains '#' the result is null.
     */
    private fun getLinkKey(): String?{
        return if (href.stripHash() != null && href.stripHash()?.isNotBlank() == true) {
            href.stripHash()
        } else if (hrefLink.stripHash() != null && hrefLink.stripHash()?.isNotBlank() == true) {
            hrefLink.stripHash()
        } else null
    }

    // Drops the first character (the '#') of a hash reference; null when there is no hash
    private fun String.stripHash(): String? {
        return if (this.contains("#")) {
            this.substring(1)
        } else {
            null
        }
    }

    override fun draw(canvas: ISVGCanvas, viewBox: Rect?, svgFile: SVGFile, forSvg: SVGDefinition, joinAttributes: PresentationAttributes?): String {


        // A sub-definition match is drawn with this element's attributes joined with joinAttributes,
        // as in the symbol branch below.
        var component = forSvg.svgSubDefinitions?.svgComponents?.firstOrNull { it.id == getLinkKey()}
        if (component != null) {
            return component.draw(canvas,viewBox,svgFile,forSvg,PresentationAttributes.join(this.attributes,joinAttributes))
        } else {
            val innerSVG = svgFile.symbolDefinitions[getLinkKey()]
            innerSVG?.let {
                return it.draw(canvas,svgFile,PresentationAttributes.join(this.attributes,joinAttributes),viewBox).joinToString(", ")
            }
        }
        // Reached when neither lookup finds a target for the key.
        return "No SVG found for href link"
    }

}
