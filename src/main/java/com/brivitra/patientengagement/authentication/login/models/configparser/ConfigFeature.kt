/*
 * Parses one `<Feature>` element from a pull parser standing on its start tag, reading the
 * `<Name>` and `<Url>` children as localized texts and skipping any other child. It leaves the
 * parser on the feature's own end tag, so the caller can go on with the next sibling.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser

import org.xmlpull.v1.XmlPullParser

/** A `<Feature>` of a login configuration file: `<Name>` and `<Url>`, each a [LocalizedText]. */
class ConfigFeature {
    var name: LocalizedText? = null
        private set
    var url: LocalizedText? = null
        private set

    internal fun parseXML(parser: XmlPullParser) {
        val tag = parser.name
        // Each child's parse or skip consumes that child's end tag, so the END_TAG that stops this
        // loop is the feature's own.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when {
                "Name".equals(parser.name, ignoreCase = true) -> name = LocalizedText().apply { parseXML(parser) }
                "Url".equals(parser.name, ignoreCase = true) -> url = LocalizedText().apply { parseXML(parser) }
                else -> parser.skipElement()
            }
        }
        // Throws XmlPullParserException if the loop stopped on an end tag other than the
        // feature's.
        parser.require(XmlPullParser.END_TAG, null, tag)
    }
}
