/*
 * Parses and writes CalendarEventsResponse JSON, in which any key may be missing or null. fromJson
 * reads keys in any order into locals and clears one bit of intStartIndex for each key it sees. If
 * all five keys were seen, it calls the ordinary constructor. Otherwise it passes the mask to the
 * Kotlin default-argument constructor, which is found by reflection once and cached in
 * constructorRef, so the unread properties take their declared defaults. toJson hands every
 * property, null or not, to its adapter.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [CalendarEventsResponse]; properties missing from the JSON keep their defaults.
 */
class CalendarEventsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarEventsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore","matchingGeo",
        "matchingItems", "numFound", "serverTime")

    /**
     * javaObjectType selects the boxed type, so this adapter and the numFound and serverTime
     * adapters read a JSON null as null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,emptySet(),"hasMore")

    /**
     * The parameterized List<MatchingGeo> type makes each element parse through the MatchingGeo
     * adapter.
     */
    private val matchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MatchingGeo::class.java),emptySet(),"matchingGeo")

    private val matchingItemsAdapter: JsonAdapter<List<EventMatchingItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EventMatchingItem::class.java),
        emptySet(),"matchingItems")

    private val numFoundAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,emptySet(),"numFound")

    private val serverTimeAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,emptySet(),"serverTime")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * may both run the lookup, but each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CalendarEventsResponse>? = null

    override fun fromJson(reader: JsonReader): CalendarEventsResponse {

        // Bit mask of properties not present in the JSON; a cleared bit marks a value that was read
        var intStartIndex: Int = -1
        var hasMore: Boolean? = null
        var matchingGeo: List<MatchingGeo>? = null
        var matchingItems: List<EventMatchingItem>? = null
        var numFound: Int? = null
        var serverTime: Double? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null yet still clears the bit, so the key counts as
                    // present and overrides the default.
                    hasMore = booleanAdapter.fromJson(reader)
                    intStartIndex = intStartIndex and 0x1.inv()
                }
                1 -> {
                    matchingGeo = matchingGeoAdapter.fromJson(reader)
                    intStartIndex = intStartIndex and 0x2.inv()
                }
                2 -> {
                    matchingItems = matchingItemsAdapter.fromJson(reader)
                    intStartIndex = intStartIndex and 0x4.inv()
                }
                3 -> {
                    numFound = numFoundAdapter.fromJson(reader)
                    intStartIndex = intStartIndex and 0x8.inv()
                }
                4 -> {
                    serverTime = serverTimeAdapter.fromJson(reader)
                    intStartIndex = intStartIndex and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, which is reached only when all five
        // keys were read. For example, reading just hasMore and numFound leaves 0xfffffff6, so the
        // reflective path runs.
        if (intStartIndex == 0xffffffe0.toInt()) return CalendarEventsResponse(hasMore = hasMore, matchingGeo = matchingGeo, matchingItems = matchingItems, numFound = numFound, serverTime = serverTime)
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameter types mirror the default-argument constructor: the five properties, an
            // int mask and a DefaultConstructorMarker. Adding or changing a data class property
            // without updating this list makes the lookup throw NoSuchMethodException.
            constructorRef = CalendarEventsResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,List::class.java,List::class.java,Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Set bits tell the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker slot. With mask 0xfffffff6, matchingGeo, matchingItems and
        // serverTime take their defaults.
        return constructorRef.newInstance(hasMore,matchingGeo,matchingItems,numFound,serverTime,intStartIndex,null)
    }

    override fun toJson(writer: JsonWriter, value: CalendarEventsResponse?) {
        // A null response throws instead of writing JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("matchingGeo")
        matchingGeoAdapter.toJson(writer, value.matchingGeo)
        writer.name("matchingItems")
        matchingItemsAdapter.toJson(writer, value.matchingItems)
        writer.name("numFound")
        numFoundAdapter.toJson(writer, value.numFound)
        writer.name("serverTime")
        serverTimeAdapter.toJson(writer, value.serverTime)
        writer.endObject()
    }

    /**
     * The label only identifies this adapter in logs and debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CalendarEventsResponse)"
    }
}
