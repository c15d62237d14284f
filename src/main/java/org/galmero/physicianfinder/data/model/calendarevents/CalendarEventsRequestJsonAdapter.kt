/*
 * Converts a CalendarEventsRequest to and from a JSON object with nine fixed keys, sharing one
 * String, one Boolean and one Int adapter taken from the Moshi instance at construction. Reading
 * scans the object in any key order, storing each value in a nullable local and rejecting an
 * explicit JSON null at once. The request is built only after the object closes, and the build
 * fails for any key that never appeared. Writing refuses a null request and emits all nine keys in
 * a fixed order.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [CalendarEventsRequest]; every property is required and non-null.
 */
class CalendarEventsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarEventsRequest>() {
    /**
     * The position of each name here is the case number matched in fromJson's when, so reordering
     * or inserting names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "filters",
        "filtersAreDefault", "location", "locationCurrent", "locationId", "near", "page",
        "searchTerm")

    /**
     * One adapter serves all six String properties; the trailing argument only labels the field in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "distance")

    /**
     * Shared by the two Boolean properties, filtersAreDefault and locationCurrent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "filtersAreDefault")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): CalendarEventsRequest {
        // Each local stays null until its key is read, so a null left after the loop means the key
        // was absent from the JSON.
        var distance: String? = null
        var filters: String? = null
        var filtersAreDefault: Boolean? = null
        var location: String? = null
        var locationCurrent: Boolean? = null
        var locationId: String? = null
        var near: String? = null
        var page: Int? = null
        var searchTerm: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives -1 for names not in options, and such keys and their values are
            // skipped instead of failing; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a JSON null fails here with unexpectedNull, which is a
                // different error from the missing-key one raised after the loop:
                // {"distance":null} fails at this point, while {} fails only when the request is
                // built.
                0 -> distance = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("distance", "distance", reader)
                1 -> filters = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filters", "filters", reader)
                2 -> filtersAreDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filtersAreDefault", "filtersAreDefault", reader)
                3 -> location = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)
                4 -> locationCurrent = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationCurrent", "locationCurrent", reader)
                5 -> locationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationId", "locationId", reader)
                6 -> near = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("near", "near", reader)
                7 -> page = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)
                8 -> searchTerm = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("searchTerm", "searchTerm", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so only the first one is reported; if both
        // location and page are absent, the error names location.
        return CalendarEventsRequest(
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
            filtersAreDefault = filtersAreDefault ?: throw Util.missingProperty("filtersAreDefault", "filtersAreDefault", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            locationCurrent = locationCurrent ?: throw Util.missingProperty("locationCurrent", "locationCurrent", reader),
            locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
            near = near ?: throw Util.missingProperty("near", "near", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            searchTerm = searchTerm ?: throw Util.missingProperty("searchTerm", "searchTerm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarEventsRequest?) {
        // A null request throws instead of writing JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is always written, in the same order as options, because no property of the
        // request can be null.
        writer.name("distance")
        stringAdapter.toJson(writer, value.distance)
        writer.name("filters")
        stringAdapter.toJson(writer, value.filters)
        writer.name("filtersAreDefault")
        booleanAdapter.toJson(writer, value.filtersAreDefault)
        writer.name("location")
        stringAdapter.toJson(writer,value.location)
        writer.name("locationCurrent")
        booleanAdapter.toJson(writer, value.locationCurrent)
        writer.name("locationId")
        stringAdapter.toJson(writer,value.locationId)
        writer.name("near")
        stringAdapter.toJson(writer,value.near)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("searchTerm")
        stringAdapter.toJson(writer,value.searchTerm)
        writer.endObject()
    }

    /**
     * The label only identifies this adapter in logs and debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CalendarEventsRequest)"
    }
}
