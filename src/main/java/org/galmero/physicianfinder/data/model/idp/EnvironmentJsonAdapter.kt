/*
 * Reads and writes Environment as a JSON object with one "id" key, skipping any other keys. A
 * one-bit mask records whether "id" appeared. If it did, the plain constructor is used; otherwise
 * a cached reflective default-argument constructor lets the declared default for id, null, apply.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnvironmentJsonAdapter(moshi: Moshi) : JsonAdapter<Environment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Environment>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Environment").append(')')
        }

    override fun fromJson(reader: JsonReader): Environment {
        var id: String? = null
        // Bit 0 is cleared once "id" is read, even when the value is JSON null, and -2 is -1 with
        // that bit cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return Environment(id)
        } else {
            // Reached only when "id" was missing, so the mask stays -1 and the constructor applies
            // id's default. The lookup is stored in constructorRef so later calls skip reflection.
            val localConstructor: Constructor<Environment> = this.constructorRef ?:
                Environment::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Environment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
