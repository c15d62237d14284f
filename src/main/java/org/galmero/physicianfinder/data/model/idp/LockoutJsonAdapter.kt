/*
 * Converts Lockout to and from JSON with Moshi, passing durationSeconds and failureCount through
 * one nullable Int adapter. fromJson records in a bitmask which keys appeared. It builds directly
 * when both did, and otherwise uses a cached reflected constructor that fills absent values with
 * their defaults.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class LockoutJsonAdapter(moshi: Moshi) : JsonAdapter<Lockout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("durationSeconds",
        "failureCount")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "durationSeconds")

    @Volatile
    private var constructorRef: Constructor<Lockout>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Lockout").append(')')
    }

    override fun fromJson(reader: JsonReader): Lockout {
        var durationSeconds: Int? = null
        var failureCount: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    durationSeconds = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    failureCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 clear, so it matches only when both keys were read.
        // Example: if only failureCount arrives, mask0 = 0xfffffffe with bit 0 still set, and
        // durationSeconds falls back to its default null.
        if (mask0 == 0xfffffffc.toInt()) {
            return Lockout(
                durationSeconds = durationSeconds,
                failureCount = failureCount,
            )
        } else {
            // The signature is the two boxed Ints, the int mask and the marker type. It is found
            // once and kept in constructorRef.
            val localConstructor: Constructor<Lockout> = this.constructorRef ?:
                Lockout::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            return localConstructor.newInstance(
                durationSeconds,
                failureCount,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes both keys, nulls included, through integerAdapter, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: Lockout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("durationSeconds")
        integerAdapter.toJson(writer, value_.durationSeconds)
        writer.name("failureCount")
        integerAdapter.toJson(writer, value_.failureCount)
        writer.endObject()
    }
}
