/*
 * Converts Password to and from a JSON object with "value" and "forceChange" keys. While reading,
 * it records which keys appeared in a bitmask. If both appeared, it uses the primary constructor.
 * Otherwise it uses the cached reflective default-argument constructor, which fills in defaults
 * for the missing ones.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Password>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value",
        "forceChange")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "value")

    /**
     * The boxed Boolean type is used so that forceChange can be null rather than a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "forceChange")

    @Volatile
    private var constructorRef: Constructor<Password>? = null

    override fun fromJson(reader: JsonReader): Password {
        var value: String? = null
        var forceChange: Boolean? = null
        // Starts as all ones. Bit 0 stands for value and bit 1 for forceChange, and each is
        // cleared when its key is read, even if the value is a JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    forceChange = booleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unrecognised keys and their values are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. With only "value"
        // present, the mask is -3 and the else branch runs.
        return if (mask == -4) {
            Password(
                value = value,
                forceChange = forceChange
            )
        } else {
            // The lookup is done only while constructorRef is null, and the result is stored for
            // reuse.
            val localConstructor: Constructor<Password> = this.constructorRef ?:
            Password::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments are passed as value, forceChange, the mask of defaulted parameters, and
            // null for the constructor marker.
            localConstructor.newInstance(
                value,
                forceChange,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Password?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("forceChange")
        booleanAdapter.toJson(writer, value.forceChange)
        writer.endObject()
    }

    /**
     * 30 is the length of "GeneratedJsonAdapter(Password)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Password")
        append(')')
    }
}
