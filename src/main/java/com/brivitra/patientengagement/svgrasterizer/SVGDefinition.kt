/*
 * Turns a stream of SVG XML events into an ordered list of drawable shape components, then replays
 * them onto a canvas. parseData pulls events from a shared parser until the document ends or a
 * closing symbol, defs or clipPath tag appears. Each shape inherits presentation attributes from
 * the groups that enclose it. The contents of defs and clipPath are parsed recursively into child
 * definitions that read from the same parser, so parsing has to finish before draw or getClipPath
 * can see any shapes. Unknown tags, unknown attributes and incomplete shapes are recorded as text
 * messages and do not stop the parse; draw returns these messages along with any messages the
 * components report.
 */
package com.brivitra.patientengagement.svgrasterizer

import android.graphics.Path
import android.graphics.Rect
import com.brivitra.patientengagement.svgrasterizer.components.CircleComponent
import com.brivitra.patientengagement.svgrasterizer.components.ClipPathComponent
import com.brivitra.patientengagement.svgrasterizer.components.EllipseComponent
import com.brivitra.patientengagement.svgrasterizer.components.LineComponent
import com.brivitra.patientengagement.svgrasterizer.components.PathComponent
import com.brivitra.patientengagement.svgrasterizer.components.PolygonComponent
import com.brivitra.patientengagement.svgrasterizer.components.PresentationAttributes
import com.brivitra.patientengagement.svgrasterizer.components.RectComponent
import com.brivitra.patientengagement.svgrasterizer.components.SVGComponent
import com.brivitra.patientengagement.svgrasterizer.components.UseComponent
import java.util.Locale

class SVGDefinition () {
    /**
     * lateinit with no assignment in this class, so reading it before some caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id : String
    /**
     * Set by the defs branch of parseData, and a later defs block replaces an earlier one.
     * getClipPath searches only this child.
     */
    var svgSubDefinitions: SVGDefinition? = null
    /**
     * Not assigned during parsing. draw uses it as the viewBox for components when no override is
     * given, and as the source size when scaling to an override.
     */
    var viewBox: Rect? = null
    /**
     * Filled in document order, and draw visits the components in that same order, so later
     * entries are drawn over earlier ones.
     */
    val svgComponents = mutableListOf<SVGComponent>()
    /**
     * Collects parse problems from this definition and, merged in, from its defs and clipPath
     * children. It is never cleared, so every draw call reports the same parse messages again.
     */
    val errorMessages = mutableListOf<String>()

    /**
     * Draws every parsed component and returns a new list of messages. The list starts with the
     * parse messages and then holds the non-blank message from each component. overrideViewBox
     * applies when the definition is drawn as a referenced symbol: components then receive the
     * override box, plus a scale transform that maps this definition's own viewBox onto it.
     */
    fun draw (
            canvas: ISVGCanvas,
            svgFile: SVGFile,
            joinAttributes: PresentationAttributes? = null,
            overrideViewBox: Rect? = null
    ): List<String> {
        // The returned list is a separate list, so callers can add to it or keep it without
        // changing errorMessages.
        val loggableMessages = mutableListOf<String>()
        loggableMessages.addAll(errorMessages)

        // One special case is that the <symbol> referenced via <use> can have viewBox on it
        var hierarchicalAttributes = PresentationAttributes(joinAttributes)
        // Scaling needs both boxes. With no override, or no viewBox of its own, components are
        // drawn with the inherited transform unchanged.
        if (overrideViewBox != null && viewBox != null) {
            // For example, an override of 200x100 over a viewBox of 50x50 gives scaleX 4.0 and
            // scaleY 2.0. The 1f fallback cannot take effect here, because viewBox was checked as
            // non-null above.
            val scaleX = overrideViewBox.width().toFloat() / (viewBox?.width()?.toFloat() ?: 1f)
            val scaleY = overrideViewBox.height().toFloat() / (viewBox?.height()?.toFloat() ?: 1f)
            if (joinAttributes == null) {
                hierarchicalAttributes = PresentationAttributes(null)
            }
            // With no transform so far, the scale becomes the whole transform, e.g. "scale(4.0
            // 2.0)".
            if (hierarchicalAttributes.transform.isNullOrBlank()) {
                hierarchicalAttributes.transform = "scale($scaleX $scaleY)"
            }
            else {
                // An existing transform keeps its place, and the scale is appended after it:
                // "translate(10 0)" becomes "translate(10 0) scale(4.0 2.0)".
                hierarchicalAttributes.transform += " scale($scaleX $scaleY)"
            }
        }
        for(component in svgComponents){
            // Every component receives the same attributes object and the same viewBox: the
            // override when one is given, otherwise this definition's own viewBox. The definition
            // itself is passed too.
            val componentLoggableMessage = component.draw(
                    canvas,
                    overrideViewBox ?: this.viewBox,
                    svgFile,
                    this,
                    hierarchicalAttributes)
            // Null or blank component messages are dropped, so the result only holds text worth
            // logging.
            if (!componentLoggableMessage.isNullOrBlank()) {
                loggableMessages.add(componentLoggableMessage)
            }
        }
        return loggableMessages
    }

    /**
     * Returns the first ClipPathComponent in the defs child whose id equals key. With duplicate
     * ids, the earlier one in document order wins. It returns null when there is no defs child or
     * no match. clipPath elements parsed directly into this definition, outside defs, are not
     * searched.
     */
    fun getClipPath(key: String): Path? {
        val subSvgDefinition = svgSubDefinitions ?: return null
        val clipSvgDefinition = subSvgDefinition.svgComponents.filterIsInstance(ClipPathComponent::class.java).firstOrNull { it.id == key }
        return clipSvgDefinition?.getClipPath()
    }

    /**
     * Reads events until end of document, or until the closing tag of a symbol, defs or clipPath,
     * and appends one component per recognised shape tag. symbolAttributes is the base that shapes
     * inherit outside any group, and it is restored whenever the outermost open group closes.
     * Recursive calls for defs and clipPath consume events from the same parser, so when they
     * return the parser is already past that element.
     */
    fun parseData(parser: ISVGXMLParser, symbolAttributes: PresentationAttributes?) {
        // Any exception ends parsing silently at that point. Components and messages gathered
        // before it stay in place.
        try {
            var currentEvent: SVGEvent?
            var definedPresentationAttributes = symbolAttributes
            // Works as a stack keyed by nesting depth: the entry at depth n is the attributes
            // object of the n-th open group.
            var tagOfAttributes = mutableMapOf<Int,PresentationAttributes?>()
            // -1 means no group is open, so the first group is stored at depth 0.
            var currentDepth = -1
            while (true) {
                currentEvent = parser.nextEvent()
                // A null event is treated like the end of the document, which ends this level of
                // parsing.
                if (currentEvent == null || currentEvent.eventType == EventType.EndOfDocument) {
                    break
                }
                when (currentEvent.eventType) {
                    // Tag names are compared in lower case with Locale.ROOT, so "clipPath" matches
                    // "clippath" regardless of the device locale.
                    EventType.StartTag -> when (currentEvent.name.lowercase(Locale.ROOT)) {
                        "g" -> {
                            // Each group layers a new attributes object over the current one, so
                            // nested groups inherit from their parents and their own settings stay
                            // out of sibling groups.
                            definedPresentationAttributes = PresentationAttributes(definedPresentationAttributes)
                            val recognizedPresentationAttributes = definedPresentationAttributes.parse(currentEvent)
                            // data-name, id and class are accepted without comment. Any other
                            // attribute that parse did not report as recognised is logged.
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "data-name", "id",
                                    "class" -> continue
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for path: " + attr.key)
                                }
                            }
                            // Pushes this group's attributes. The matching end tag pops them and
                            // restores the enclosing level.
                            currentDepth += 1
                            tagOfAttributes[currentDepth] = definedPresentationAttributes
                        }
                        "path" -> {
                            // Each shape gets its own child attributes object over the inherited
                            // ones, so attributes on one shape never leak to its siblings. The
                            // same pattern repeats for every shape below.
                            val componentAttributes = PresentationAttributes(definedPresentationAttributes)
                            // parse returns the lower-cased names it handled, which the loop uses
                            // to tell presentation attributes from unknown ones.
                            val recognizedPresentationAttributes = componentAttributes.parse(currentEvent)
                            var pathData = ""
                            var id = ""
                            var fillRule = ""
                            // Geometry attributes are captured as raw strings, and continue skips
                            // the unknown-attribute check for them.
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "data-name", "isolation",
                                    "class" -> continue
                                    "fill-rule" -> {
                                        fillRule = attr.value
                                        continue
                                    }
                                    "d" -> {
                                        pathData = attr.value
                                        continue
                                    }
                                    "id" -> {
                                        id = attr.value
                                        continue
                                    }
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for path: " + attr.key)
                                }
                            }
                            // A path without usable d data is dropped with no message, unlike the
                            // other shapes, which log invalid parameters.
                            if (pathData.isNotBlank()) {
                                svgComponents.add(PathComponent(id, pathData, fillRule, componentAttributes))
                            }
                        }
                        "rect" -> {
                            val componentAttributes = PresentationAttributes(definedPresentationAttributes)
                            val recognizedPresentationAttributes = componentAttributes.parse(currentEvent)
                            // All values stay as strings until the presence check below, so a
                            // missing attribute can be told apart from a present one.
                            var widthString = ""
                            var heightString = ""
                            var explicitRxString = ""
                            var explicitRyString = ""
                            var xString = ""
                            var yString = ""
                            var id = ""
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "data-name",
                                    "class" -> continue
                                    "width" -> {
                                        widthString = attr.value
                                        continue
                                    }
                                    "height" -> {
                                        heightString = attr.value
                                        continue
                                    }
                                    "rx" -> {
                                        explicitRxString = attr.value
                                        continue
                                    }
                                    "ry" -> {
                                        explicitRyString = attr.value
                                        continue
                                    }
                                    "x" -> {
                                        xString = attr.value
                                        continue
                                    }
                                    "y" -> {
                                        yString = attr.value
                                        continue
                                    }
                                    "id" -> {
                                        id = attr.value
                                        continue
                                    }
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for rect: " + attr.key)
                                }
                            }
                            // Width and height only need to be non-blank. A value that does not
                            // parse as a float, such as "10px", is passed on as null.
                            if (widthString.isNotBlank() && heightString.isNotBlank()) {
                                // Values that fail to parse count as missing, since toFloatOrNull
                                // gives null. So rx="abc" with ry="3" takes the ry-only path and
                                // both become 3.
                                var explicitRx = explicitRxString.toFloatOrNull()
                                var explicitRy = explicitRyString.toFloatOrNull()
                                // Some special cases:
                                // If rx and ry are both missing, both are treated as zero.
                                // If rx is specified but ry is missing, then ry is treated as the value of rx.
                                // If ry is specified but rx is missing, then rx is treated as the value of ry.
                                if (explicitRx == null && explicitRy != null) {
                                    explicitRx = explicitRy
                                }
                                else if (explicitRy == null && explicitRx != null) {
                                    explicitRy = explicitRx
                                }
                                // A missing or unparsable x or y defaults to 0. Width and height
                                // are passed as parsed, possibly null.
                                svgComponents.add(RectComponent(
                                        id,
                                        xString.toFloatOrNull() ?: 0f,
                                        yString.toFloatOrNull() ?: 0f,
                                        widthString.toFloatOrNull(),
                                        heightString.toFloatOrNull(),
                                        explicitRx ?: 0f,
                                        explicitRy ?: 0f,
                                        componentAttributes))
                            }
                            else {
                                errorMessages.add("Encountered invalid parameters for rect")
                            }
                        }
                        "circle" -> {
                            val componentAttributes = PresentationAttributes(definedPresentationAttributes)
                            val recognizedPresentationAttributes = componentAttributes.parse(currentEvent)
                            var radius = ""
                            var cx = ""
                            var cy = ""
                            var id = ""
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "data-name",
                                    "class" -> continue
                                    "r" -> {
                                        radius = attr.value
                                        continue
                                    }
                                    "cx" -> {
                                        cx = attr.value
                                        continue
                                    }
                                    "cy" -> {
                                        cy = attr.value
                                        continue
                                    }
                                    "id" -> {
                                        id = attr.value
                                        continue
                                    }
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for circle: " + attr.key)
                                }
                            }
                            // All three of cx, cy and r must be present. As with rect, values that
                            // are present but unparsable reach CircleComponent as null.
                            if (cx.isNotBlank() && cy.isNotBlank() && radius.isNotBlank()) {
                                svgComponents.add(CircleComponent(id, cx.toFloatOrNull(), cy.toFloatOrNull(), radius.toFloatOrNull(), componentAttributes))
                            }
                            else {
                                errorMessages.add("Encountered invalid parameters for circle")
                            }
                        }
                        "ellipse" -> {
                            val componentAttributes = PresentationAttributes(definedPresentationAttributes)
                            val recognizedPresentationAttributes = componentAttributes.parse(currentEvent)
                            var rx = ""
                            var cx = ""
                            var cy = ""
                            var ry = ""
                            var id = ""
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "data-name",
                                    "class" -> continue
                                    "rx" -> {
                                        rx = attr.value
                                        continue
                                    }
                                    "cx" -> {
                                        cx = attr.value
                                        continue
                                    }
                                    "cy" -> {
                                        cy = attr.value
                                        continue
                                    }
                                    "ry" -> {
                                        ry = attr.value
                                        continue
                                    }
                                    "id" -> {
                                        id = attr.value
                                        continue
                                    }
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for ellipse: " + attr.key)
                                }
                            }
                            // An ellipse needs all four values to be present. There are no
                            // defaults and no copying between rx and ry, unlike rect.
                            if (cx.isNotBlank() && cy.isNotBlank() && rx.isNotBlank() && ry.isNotBlank()) {
                                svgComponents.add(EllipseComponent(id, cx.toFloatOrNull(), cy.toFloatOrNull(), rx.toFloatOrNull(), ry.toFloatOrNull(), componentAttributes))
                            }
                            else {
                                errorMessages.add("Encountered invalid parameters for ellipse")
                            }
                        }
                        "polygon" -> {
                            val componentAttributes = PresentationAttributes(definedPresentationAttributes)
                            val recognizedPresentationAttributes = componentAttributes.parse(currentEvent)
                            var id = ""
                            var pointsList = ""
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "data-name",
                                    "class" -> continue
                                    "id" -> {
                                        id = attr.value
                                        continue
                                    }
                                    "points" -> {
                                        pointsList = attr.value
                                        continue
                                    }
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for polygon: " + attr.key)
                                }
                            }
                            // A polygon needs a non-blank points list. The raw string is handed to
                            // PolygonComponent unparsed.
                            if (pointsList.isNotBlank()) {
                                svgComponents.add(PolygonComponent(id, pointsList, componentAttributes))
                            }
                            else {
                                errorMessages.add("Encountered invalid parameters for polygon")
                            }
                        }
                        "clippath" -> {
                            // No presentation attributes are parsed for clipPath, so every
                            // attribute other than id is logged as unknown.
                            var id = ""
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "id" -> {
                                        id = attr.value
                                        continue
                                    }
                                }
                                errorMessages.add("Encountered unknown attribute for clippath: " + attr.key)
                            }
                            // The child starts from null attributes, so the enclosing group's
                            // attributes do not apply to clip shapes. It reads events up to the
                            // closing clipPath tag.
                            val subDefinition = SVGDefinition()
                            subDefinition.parseData(parser, null)
                            svgComponents.add(ClipPathComponent(id, subDefinition))
                            // Messages from the child are copied once its parse has finished, so
                            // they appear after those gathered earlier at this level.
                            errorMessages.addAll(subDefinition.errorMessages)
                        }
                         "line" -> {
                            // A line is always added, even with no coordinates. Each missing or
                            // unparsable coordinate defaults to 0, so an empty line tag becomes a
                            // zero-length line at the origin.
                            val componentAttributes = PresentationAttributes(definedPresentationAttributes)
                            val recognizedPresentationAttributes = componentAttributes.parse(currentEvent)
                            var x1String = ""
                            var x2String = ""
                            var y1String = ""
                            var y2String = ""
                            var id = ""
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "data-name",
                                    "class" -> continue
                                    "x1" -> {
                                        x1String = attr.value
                                        continue
                                    }
                                    "x2" -> {
                                        x2String = attr.value
                                        continue
                                    }
                                    "y1" -> {
                                        y1String = attr.value
                                        continue
                                    }
                                    "y2" -> {
                                        y2String = attr.value
                                        continue
                                    }
                                    "id" -> {
                                        id = attr.value
                                        continue
                                    }
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for line: " + attr.key)
                                }
                            }
                            svgComponents.add(LineComponent(
                                    id,
                                    x1String.toFloatOrNull() ?: 0f,
                                    y1String.toFloatOrNull() ?: 0f,
                                    x2String.toFloatOrNull() ?: 0f,
                                    y2String.toFloatOrNull() ?: 0f, componentAttributes))
                        }
                        "use" -> {
                            // use has no ignore list for class or data-name, so those are logged
                            // as unknown unless parse recognises them.
                            val componentAttributes = PresentationAttributes(definedPresentationAttributes)
                            val recognizedPresentationAttributes = componentAttributes.parse(currentEvent)
                            var xlinkHref = ""
                            var href = ""
                            for (attr in currentEvent.attributes) {
                                when (attr.key.lowercase(Locale.ROOT)) {
                                    "href" -> {
                                        href = attr.value
                                        continue
                                    }
                                    "xlink:href" -> {
                                        xlinkHref = attr.value
                                        continue
                                    }
                                }
                                if (!recognizedPresentationAttributes.contains(attr.key.lowercase(Locale.ROOT))) {
                                    errorMessages.add("Encountered unknown attribute for use: " + attr.key)
                                }
                            }
                            // Both href forms are kept, along with a null id, and UseComponent
                            // decides which one to follow.
                            svgComponents.add(UseComponent(null, href, xlinkHref, componentAttributes))
                        }
                        "defs" -> {
                            // The defs child reads up to the closing defs tag with no inherited
                            // attributes, and replaces any earlier defs child.
                            val subDefinition = SVGDefinition()
                            subDefinition.parseData(parser, null)
                            svgSubDefinitions = subDefinition
                            errorMessages.addAll(subDefinition.errorMessages)
                        }
                        else -> {
                            // Any other start tag is logged, for example svg, symbol or text, but
                            // its children are still parsed at the current level and inherit the
                            // current attributes.
                            errorMessages.add("Encountered unknown SVG component: " + currentEvent.name)
                        }
                    }

                    // Closing a symbol, defs or clipPath ends this call. In a recursive call, that
                    // returns control to the parent, which carries on with the next event.
                    EventType.EndTag -> when (currentEvent.name.lowercase(Locale.ROOT)) {
                        "symbol", "defs", "clippath" -> return
                        "g" -> {
                            // Pops the closing group. Closing depth 1 restores the depth-0 group's
                            // attributes. Closing depth 0 leaves -1, which has no entry, so
                            // symbolAttributes applies again. An extra unmatched group close also
                            // falls back to symbolAttributes.
                            tagOfAttributes.remove(currentDepth)
                            currentDepth -= 1
                            definedPresentationAttributes = tagOfAttributes[currentDepth] ?: symbolAttributes
                        }
                    }
                    else -> {}
                }
            }
        }
        catch (e: Exception) {
        }
    }
}
