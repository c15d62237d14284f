package com.brivitra.patientengagement.authentication.login.models.configparser

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import org.xmlpull.v1.XmlPullParser

/**
 * A text of a login configuration file in one or more languages: `<Tag>text</Tag>` or
 * `<Tag><Text Language="en">text</Text>…</Tag>`.
 */
class LocalizedText {
    private val texts = LinkedHashMap<String, String>()

    /** The text in [language] ("en" also matches "en-US"), else in the first language given. */
    fun getString(language: String): String =
        texts[language.lowercase()] ?: texts[language.substringBefore('-').lowercase()] ?: texts.values.firstOrNull() ?: ""

    internal fun parseXML(parser: XmlPullParser) {
        val tag = parser.name
        while (parser.next() != XmlPullParser.END_TAG) {
            when (parser.eventType) {
                XmlPullParser.TEXT -> if (parser.text.isNotBlank()) texts[""] = parser.text.trim()
                XmlPullParser.START_TAG -> {
                    val language = parser.getAttributeValue(null, "Language").orEmpty().lowercase()
                    texts[language] = LoginConfigurationFile.getNextText(parser, parser.name).orEmpty()
                }
            }
        }
        parser.require(XmlPullParser.END_TAG, null, tag)
    }
}

/** Leaves the parser on the end tag of the element it stands on. */
internal fun XmlPullParser.skipElement() {
    var depth = 1
    while (depth > 0) {
        when (next()) {
            XmlPullParser.START_TAG -> depth++
            XmlPullParser.END_TAG -> depth--
        }
    }
}
