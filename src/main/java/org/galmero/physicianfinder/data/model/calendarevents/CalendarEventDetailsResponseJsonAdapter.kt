/*
 * Converts CalendarEventDetailsResponse to and from JSON objects keyed "SearchResults" and
 * "TotalCount". The result list is read through a parameterized List adapter that Moshi builds
 * from the element type. fromJson clears a mask bit for each key it meets. It uses the primary
 * constructor when both keys appeared, and otherwise a reflected defaults constructor cached in
 * constructorRef. toJson writes both keys in the order of options.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarEventDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarEventDetailsResponse>() {
    override fun toString(): String =
        StringBuilder(50).append("GeneratedJsonAdapter(").append("CalendarEventDetailsResponse").append(')').toString()

    /**
     * Capitalised JSON names map to the results and count properties. Position 0 or 1 here is the
     * branch and mask bit used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SearchResults", "TotalCount")

    /**
     * Built from List<CalendarEventDetailsResult>, so Moshi returns an adapter that converts each
     * array element with the element type's adapter.
     */
    private val nullableListOfCalendarEventDetailsResultAdapter: JsonAdapter<List<CalendarEventDetailsResult>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CalendarEventDetailsResult::class.java),
                    emptySet(), "results")

    /**
     * Boxed Int, so a JSON null total can be read and written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<CalendarEventDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): CalendarEventDetailsResponse {
        var results: List<CalendarEventDetailsResult>? = null
        var count: Int? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the two in options are dropped, value and all.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    results = nullableListOfCalendarEventDetailsResultAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4. If TotalCount was absent, bit 1 stays set and
        // mask0 is -2.
        if (mask0 == -4) {
            // Explicit JSON nulls reach the constructor unchanged.
            return CalendarEventDetailsResponse(
                results = results,
                count = count
            )
        }
        // Some properties were missing: use the synthetic constructor that fills in their defaults.
        val localConstructor: Constructor<CalendarEventDetailsResponse> = this.constructorRef
            ?: CalendarEventDetailsResponse::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching means the reflective lookup runs once per adapter in the usual case.
                    this.constructorRef = it }
        // mask0 marks which of the two arguments get defaults. The null fills the marker
        // parameter.
        return localConstructor.newInstance(results, count, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CalendarEventDetailsResponse?) {
        // A null response must be handled by a nullSafe() wrapper instead of by this method.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Uses the same capitalised names that options matches, so fromJson recognises both keys
        // written here.
        writer.name("SearchResults")
        nullableListOfCalendarEventDetailsResultAdapter.toJson(writer, value_.results)
        writer.name("TotalCount")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
