/*
 * Converts CalendarEventDetailsRequest to and from a JSON object with three keys. The nested
 * filter is handled by Moshi's SearchFilter adapter, and the two strings by one shared String
 * adapter. fromJson records in a mask which keys appeared. It calls the primary constructor when
 * all three did, and otherwise calls a reflected defaults constructor cached in constructorRef.
 * toJson writes the three keys in the same order as options.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarEventDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarEventDetailsRequest>() {
    override fun toString(): String =
        StringBuilder(49).append("GeneratedJsonAdapter(").append("CalendarEventDetailsRequest").append(')').toString()

    /**
     * The third key is spelled "selecteddate", all lower case. Its index 2 feeds the selectedDate
     * local and clears bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchFilter", "searchTerm", "selecteddate")

    /**
     * Delegates the nested filter object to whatever adapter Moshi supplies for SearchFilter.
     */
    private val searchFilterAdapter: JsonAdapter<SearchFilter?> = moshi.adapter(SearchFilter::class.java, emptySet(),
            "searchFilter")

    /**
     * One String adapter shared by searchTerm and selecteddate.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "searchTerm")

    @Volatile
    private var constructorRef: Constructor<CalendarEventDetailsRequest>? = null

    override fun fromJson(reader: JsonReader): CalendarEventDetailsRequest {
        var searchFilter: SearchFilter? = null
        var searchTerm: String? = null
        var selectedDate: String? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 for a key not in options. Otherwise 0 to 2, in the order listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchFilter = searchFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    searchTerm = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    selectedDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is -8. If only searchFilter was absent, bit 0 stays set and
        // mask0 is -7.
        if (mask0 == -8) {
            // A key given as JSON null stays null here; defaults apply only to absent keys.
            return CalendarEventDetailsRequest(
                searchFilter = searchFilter,
                searchTerm = searchTerm,
                selecteddate = selectedDate
            )
        }
        // Some properties were missing: use the synthetic constructor that fills in their defaults.
        val localConstructor: Constructor<CalendarEventDetailsRequest> = this.constructorRef
            ?: CalendarEventDetailsRequest::class.java.getDeclaredConstructor(SearchFilter::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached, so later partial requests avoid the reflective lookup.
                    this.constructorRef = it }
        // mask0 tells the constructor which arguments to replace with defaults. The null fills the
        // marker parameter.
        return localConstructor.newInstance(searchFilter, searchTerm, selectedDate, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CalendarEventDetailsRequest?) {
        if (value_ == null) {
            // Null requests are rejected; a nullSafe() wrapper must handle them.
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names match options exactly, including "selecteddate", so fromJson recognises every key
        // written here.
        writer.beginObject()
        writer.name("searchFilter")
        searchFilterAdapter.toJson(writer, value_.searchFilter)
        writer.name("searchTerm")
        stringAdapter.toJson(writer, value_.searchTerm)
        writer.name("selecteddate")
        stringAdapter.toJson(writer, value_.selecteddate)
        writer.endObject()
    }
}
