/*
 * Reads a LoginConfiguration XML element with a pull parser. Its InfoBanner, Features and
 * LoginMethods children go to their own parsers, and every other child is skipped. Because each
 * child is consumed through its end tag, the loop sees only direct children. The companion helper
 * reads the text of an element that holds only text.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.authentication.login.models.configparser.InfoBanner
import com.brivitra.patientengagement.authentication.login.models.configparser.LoginFeatures
import com.brivitra.patientengagement.authentication.login.models.configparser.skipElement

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class LoginConfigurationFile {

    var features: LoginFeatures? = null
    var loginMethods: LoginFeatures? = null
    var infoBanner: InfoBanner? = null
    var cacheString: String? = null

    @Throws(XmlPullParserException::class, IOException::class)
    fun parseXML(parser: XmlPullParser) {
        parser.require(XmlPullParser.START_TAG, null, "LoginConfiguration")
        // Stops at the first end tag that next returns. This is the parent's own end tag, because
        // every handled or skipped child has been consumed through its end tag. Text and other
        // events in between are ignored.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name: String? = parser.name
            // Names match without regard to case, and a repeated element replaces the earlier
            // result.
            when {
                "InfoBanner".equals(name, ignoreCase = true) -> {
                    infoBanner = InfoBanner()
                    infoBanner?.parseXML(parser)
                }

                "Features".equals(name, ignoreCase = true) -> {
                    features = LoginFeatures("Features")
                    features?.parseXML(parser)
                }

                "LoginMethods".equals(name, ignoreCase = true) -> {
                    loginMethods = LoginFeatures("LoginMethods")
                    loginMethods?.parseXML(parser)
                }

                else -> parser.skipElement()
            }
        }
    }

    companion object {
        /**
         * Leaves the parser on the element's end tag. An element with no text gives an empty
         * result, and an element with child elements makes the final require throw.
         */
        @Throws(IOException::class, XmlPullParserException::class)
        fun getNextText(parser: XmlPullParser, tag: String?): String? {
            var result: String? = ""
            parser.require(XmlPullParser.START_TAG, null, tag)
            if (parser.next() == XmlPullParser.TEXT) {
                result = parser.text
                parser.nextTag()
            }
            parser.require(XmlPullParser.END_TAG, null, tag)
            return result
        }
    }
}
