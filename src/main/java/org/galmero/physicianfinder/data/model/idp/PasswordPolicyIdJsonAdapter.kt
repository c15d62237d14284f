/*
 * Converts PasswordPolicyId to and from a JSON object with a single "id" key. Reading tracks with
 * a mask whether "id" was seen. If it was, the primary constructor is used; if not, the cached
 * reflective default-argument constructor supplies the default.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordPolicyIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordPolicyId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    @Volatile
    private var constructorRef: Constructor<PasswordPolicyId>? = null

    override fun fromJson(reader: JsonReader): PasswordPolicyId {
        var id: String? = null
        // -1 means "id" has not been seen yet.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // With only one field, assigning 0xfffffffe here gives the same result as
                    // clearing bit 0. A repeated "id" sets the same value and keeps the latest
                    // one.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when "id" appeared, even as JSON null. If it is absent,
        // the mask stays -1 and bit 0 tells the constructor to default id.
        return if (mask == 0xfffffffe.toInt()) {
            PasswordPolicyId(
                id = id
            )
        } else {
            // The constructor is looked up once and stored in the volatile field for later calls.
            val localConstructor: Constructor<PasswordPolicyId> = this.constructorRef ?:
            PasswordPolicyId::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                id,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PasswordPolicyId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 38 is the length of "GeneratedJsonAdapter(PasswordPolicyId)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PasswordPolicyId")
        append(')')
    }
}
