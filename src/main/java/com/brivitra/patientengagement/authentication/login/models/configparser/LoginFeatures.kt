/*
 * Collects every `<Feature>` child of a list element into features, in document order, skipping
 * other children. The tag given to the constructor names the list element whose end the parse must
 * reach.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser

import org.xmlpull.v1.XmlPullParser

/** A list element of a login configuration file ([tag]: `Features` or `LoginMethods`) of `<Feature>`s. */
class LoginFeatures(private val tag: String) {
    val features = ArrayList<ConfigFeature>()

    fun parseXML(parser: XmlPullParser) {
        // This checks only that the parser is on a start tag: the name passed is the current one,
        // so any name passes.
        parser.require(XmlPullParser.START_TAG, null, parser.name)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if ("Feature".equals(parser.name, ignoreCase = true)) {
                features.add(ConfigFeature().apply { parseXML(parser) })
            } else {
                parser.skipElement()
            }
        }
        // Unlike parser.require, this compares the name ignoring case, and it throws
        // IllegalArgumentException, not XmlPullParserException.
        require(tag.equals(parser.name, ignoreCase = true)) { "Expected the end of $tag, found ${parser.name}" }
    }
}
