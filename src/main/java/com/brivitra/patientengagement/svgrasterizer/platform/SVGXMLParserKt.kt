/*
 * Copies the current tag's attributes into a map keyed by name, and a repeated name keeps the last
 * value.
 */
@file:JvmName("SVGXMLParserKt")

package com.brivitra.patientengagement.svgrasterizer.platform

import org.xmlpull.v1.XmlPullParser

fun XmlPullParser.getAttributes(): Map<String, String> {
    val attributes = mutableMapOf<String, String>()
    for (i in 0 until attributeCount) {
        attributes[getAttributeName(i)] = getAttributeValue(i)
    }
    return attributes
}
