/*
 * Converts UserId to and from JSON for Moshi. fromJson reads only the `id` key and skips every
 * other name along with its value. A one-bit mask records whether `id` appeared. If it did, the
 * constructor is called directly. Otherwise the defaults constructor is looked up once, cached in
 * constructorRef and called reflectively.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<UserId>? = null

    override fun fromJson(reader: JsonReader): UserId {
        var id: String? = null
        // Starts as all ones, and reading `id` clears bit 0, even when its value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared. For `{}` the mask stays -1, so the reflective call
        // runs and id defaults to null.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UserId(
                    id = id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserId> = this.constructorRef ?:
                    UserId::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor to replace id with its null default.
            localConstructor.newInstance(
                    id,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null id still has its name written, but Moshi only emits the null when the writer's
        // serializeNulls is on.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("UserId").append(')') }
}
