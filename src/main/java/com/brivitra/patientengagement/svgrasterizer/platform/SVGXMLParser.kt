/*
 * Reads an XML string eagerly into a list of SVGEvent records and then hands them out one at a
 * time. The constructor runs the whole pull-parse, so malformed input surfaces as an exception
 * from the constructor. nextEvent walks the list with a cursor and returns null once the list is
 * used up.
 */
package com.brivitra.patientengagement.svgrasterizer.platform

import com.brivitra.patientengagement.svgrasterizer.EventType
import com.brivitra.patientengagement.svgrasterizer.ISVGXMLParser
import com.brivitra.patientengagement.svgrasterizer.SVGEvent
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class SVGXMLParser(rawFile: String) : ISVGXMLParser {

    private val parsedEvents = mutableListOf<SVGEvent>()

    init {
        val factory = XmlPullParserFactory.newInstance()
        // Names keep any prefix as written, such as xlink:href.
        factory.isNamespaceAware = false

        val xpp = factory.newPullParser()
        xpp.setInput(StringReader(rawFile))

        // The list is bracketed by StartOfDocument and EndOfDocument, so a document with no tags
        // still yields two events.
        parsedEvents.add(SVGEvent(EventType.StartOfDocument))
        var eventType = xpp.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Text, comments and all other event types are skipped.
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    parsedEvents.add(
                        SVGEvent(
                            eventType = EventType.StartTag,
                            name = xpp.name,
                            attributes = xpp.getAttributes()
                        )
                    )
                }
                XmlPullParser.END_TAG -> {
                    parsedEvents.add(
                        SVGEvent(
                            eventType = EventType.EndTag,
                            name = xpp.name
                        )
                    )
                }
            }
            eventType = xpp.next()
        }
        parsedEvents.add(SVGEvent(EventType.EndOfDocument))
    }

    /**
     * Index of the next event to return. It only grows, so each event is read once.
     */
    private var parsedEventIndex = 0

    override fun nextEvent(): SVGEvent? {
        return if (parsedEventIndex < parsedEvents.size) {
            val event = parsedEvents[parsedEventIndex]
            parsedEventIndex++
            event
        } else {
            null
        }
    }
}
