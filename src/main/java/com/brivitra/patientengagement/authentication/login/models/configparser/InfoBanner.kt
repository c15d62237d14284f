/*
 * Reads an info banner element from a pull parser standing on its start tag. It takes the
 * IsWarning attribute first, then the ShortText, LongText and Feature children, each parsed by its
 * own class, and skips unknown children. A repeated child replaces the earlier one.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser

import org.xmlpull.v1.XmlPullParser

/**
 * The `<InfoBanner>` of a login configuration file: `<ShortText>`, `<LongText>`, an optional
 * `<Feature>`, and `IsWarning="true"` for a warning.
 */
class InfoBanner {
    var shortText: LocalizedText? = null
        private set
    var longText: LocalizedText? = null
        private set
    var feature: ConfigFeature? = null
        private set
    var isWarningBanner = false
        private set

    fun parseXML(parser: XmlPullParser) {
        val tag = parser.name
        // The attribute is read while the parser still stands on the start tag. A missing
        // attribute gives null, and null.toBoolean() is false, as is any value other than "true"
        // in any case.
        isWarningBanner = parser.getAttributeValue(null, "IsWarning").toBoolean()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when {
                "ShortText".equals(parser.name, ignoreCase = true) -> shortText = LocalizedText().apply { parseXML(parser) }
                "LongText".equals(parser.name, ignoreCase = true) -> longText = LocalizedText().apply { parseXML(parser) }
                "Feature".equals(parser.name, ignoreCase = true) -> feature = ConfigFeature().apply { parseXML(parser) }
                else -> parser.skipElement()
            }
        }
        // Fails with XmlPullParserException if the loop stopped on an end tag other than the
        // banner's own.
        parser.require(XmlPullParser.END_TAG, null, tag)
    }
}
