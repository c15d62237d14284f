/*
 * Converts AvailableChannel to and from JSON objects using Moshi's streaming reader and writer.
 * fromJson walks the object's keys, matches each one against a fixed options table, and hands the
 * value to a shared Boolean or String adapter. The values collect in local variables until the
 * closing brace, and then the data class is built from them. toJson writes all four keys in one
 * fixed order.
 */
package org.galmero.physicianfinder.data.model.wayfinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailableChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableChannel>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches 0 to 3
     * must follow this order; reordering the list would silently swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("default", "id", "internal", "label")

    /**
     * One adapter serves both the default and internal keys, and the boxed Boolean type lets a
     * missing value stay null instead of becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "default",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * A key that never appears leaves its local at null, and a repeated key keeps the last value
     * read; nothing is validated, so an empty object {} yields an AvailableChannel with all four
     * fields null.
     */
    override fun fromJson(reader: JsonReader): AvailableChannel {
        reader.beginObject()
        var default: Boolean? = null
        var id: String? = null
        var isInternal: Boolean? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    default = booleanAdapter.fromJson(reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                }
                2 -> {
                    isInternal = booleanAdapter.fromJson(reader)
                }
                3 -> {
                    label = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName, otherwise the unread value would be taken as
                    // the next key on the next loop pass.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailableChannel(
            default = default,
            id = id,
            isInternal = isInternal,
            label = label,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AvailableChannel?,
    ) {
        // A null value throws instead of writing JSON null, so a caller that needs null output has
        // to wrap this adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("internal")
        booleanAdapter.toJson(writer, value.isInternal)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of GeneratedJsonAdapter(AvailableChannel), which is
     * 21 + 16 + 1, so the builder never has to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AvailableChannel").append(')')
    }
}
