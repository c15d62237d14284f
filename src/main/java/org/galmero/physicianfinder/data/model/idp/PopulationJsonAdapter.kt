/*
 * Reads and writes Population as a JSON object with one "id" key. fromJson uses a one-bit mask to
 * record whether "id" was seen. That bit picks the direct constructor or the cached
 * default-argument constructor. toJson names the "id" key on every call.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PopulationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Population>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Population>? = null

    /**
     * 32 = 21 + 10 + 1, the exact length of "GeneratedJsonAdapter(Population)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Population").append(')')
    }

    override
    fun fromJson(reader: JsonReader): Population {
        var id: String? = null
        // Bit 0 stands for "id" and stays set only when the key never appears, as in an empty
        // object {}.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Any other key, such as "name", is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means "id" was read and the plain constructor
        // suffices.
        if (mask == -2) {
            @Suppress("UNCHECKED_CAST")
            return Population(
                id = id
                )
                            }
        // For {} the mask stays -1, so the reflective path runs. The constructor is looked up on
        // first use and kept in constructorRef for later calls.
        val localConstructor: Constructor<Population> = this.constructorRef ?:
                    Population::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
        // This passes id, the mask marking it as defaulted, and null for the marker parameter.
        return localConstructor.newInstance(id, mask, null)
    }

    override
    fun toJson(writer: JsonWriter, value_: Population?) {
        // Null input throws rather than producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
