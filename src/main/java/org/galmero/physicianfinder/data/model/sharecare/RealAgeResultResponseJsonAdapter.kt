/*
 * Reads and writes the real-age result object with Moshi, key by key. Construction looks up one
 * child adapter per value type, and a single age adapter serves all three age keys. Reading walks
 * the object once, matching each key against the fixed option list, skipping unknown keys with
 * their values and keeping the last value seen for a repeated key. Writing emits the five keys in
 * that same fixed order.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RealAgeResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealAgeResultResponse>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "realAge", "calendarAge", "realAgeDelta", "completed")

    private val statusAdapter: JsonAdapter<RealAgeResultStatus> =
        moshi.adapter(RealAgeResultStatus::class.java, emptySet(), "status")

    private val ageAdapter: JsonAdapter<Age?> =
        moshi.adapter(Age::class.java, emptySet(), "realAge")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "completed")

    override fun fromJson(reader: JsonReader): RealAgeResultResponse {
        // An absent status key leaves this default, which matches the data class default.
        var status: RealAgeResultStatus = RealAgeResultStatus.NOT_COMPLETE
        var realAge: Age? = null
        var calendarAge: Age? = null
        var realAgeDelta: Age? = null
        var completed: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for status is rejected with a data exception naming the
                // key, unlike the other four keys, which accept null.
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> realAge = ageAdapter.fromJson(reader)
                2 -> calendarAge = ageAdapter.fromJson(reader)
                3 -> realAgeDelta = ageAdapter.fromJson(reader)
                4 -> completed = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RealAgeResultResponse(
            status,
            realAge,
            calendarAge,
            realAgeDelta,
            completed
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RealAgeResultResponse?) {
        // A null response cannot be written directly; callers that need to write null go through
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("realAge")
        ageAdapter.toJson(writer, value_.realAge)
        writer.name("calendarAge")
        ageAdapter.toJson(writer, value_.calendarAge)
        writer.name("realAgeDelta")
        ageAdapter.toJson(writer, value_.realAgeDelta)
        writer.name("completed")
        stringAdapter.toJson(writer, value_.completed)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RealAgeResultResponse)"
    }
}
