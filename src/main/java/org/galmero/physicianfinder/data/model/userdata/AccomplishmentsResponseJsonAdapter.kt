/*
 * Reads and writes AccomplishmentsResponse JSON and hands the list to Moshi's adapter for List of
 * AccomplishmentItem. fromJson skips unknown names, rejects an explicit null list and records in
 * bit 0 of mask0 whether the key appeared. When the key is missing, the reflective defaults
 * constructor supplies the empty list.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccomplishmentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccomplishmentsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accomplishments")

    private val accomplishmentsAdapter: JsonAdapter<List<AccomplishmentItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AccomplishmentItem::class.java), emptySet(), "accomplishments")

    @Volatile
    private var constructorRef: Constructor<AccomplishmentsResponse>? = null

    override fun fromJson(reader: JsonReader): AccomplishmentsResponse {
        var accomplishments: List<AccomplishmentItem>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for accomplishments throws here instead of storing null, because
                    // the property is non-nullable.
                    accomplishments = accomplishmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accomplishments",
                            "accomplishments", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so accomplishments was assigned a non-null list and
        // the !! cannot fail.
        if (mask0 == 0xfffffffe.toInt()) {
            return AccomplishmentsResponse(
                accomplishments = accomplishments!!
            )
        }
        // This runs only when the key is absent. mask0 stays -1, so bit 0 tells the defaults
        // constructor to use emptyList(), and the trailing null fills the marker parameter.
        val localConstructor: Constructor<AccomplishmentsResponse> = this.constructorRef ?:
                AccomplishmentsResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        return localConstructor.newInstance(
            accomplishments,
            mask0,
            null
        )
    }

    /**
     * A null value throws, so callers who want nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AccomplishmentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accomplishments")
        accomplishmentsAdapter.toJson(writer, value.accomplishments)

        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AccomplishmentsResponse").append(')')
    }
}
