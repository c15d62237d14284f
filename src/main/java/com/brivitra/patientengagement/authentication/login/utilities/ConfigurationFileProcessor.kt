/*
 * Turns a web response body into a login configuration file. It reads the whole stream as text,
 * parses that text from its first tag, and stores the same text as the file's cache string.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.util.Xml
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.core.webservice.processor.IWebResponseProcessor
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream

/**
 * Reads an organization's login configuration file (XML); the text read is kept as the file's
 * cache string. An unreadable file gives null.
 */
class ConfigurationFileProcessor : IWebResponseProcessor<LoginConfigurationFile> {
    override fun getResponse(inputStream: InputStream?, headerFields: Map<String, List<String>?>?): LoginConfigurationFile? {
        // A null stream gives null. The reader is closed once read, and the text is kept so that
        // it can be both parsed and cached.
        val text = inputStream?.bufferedReader()?.use { it.readText() } ?: return null
        return try {
            val parser = Xml.newPullParser()
            parser.setInput(text.reader())
            // nextTag skips the prolog and whitespace up to the root start tag, where parseXML
            // begins.
            parser.nextTag()
            LoginConfigurationFile().apply {
                parseXML(parser)
                cacheString = text
            }
        } catch (e: XmlPullParserException) {
            null
        } catch (e: IOException) {
            null
        }
    }
}
