/*
 * Reads and writes Age, whose two nullable properties both have defaults. fromJson keeps a bit
 * mask with one bit per known key and clears a bit as each key is read. When both keys were seen,
 * it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor, found by
 * reflection and cached, and passes it the mask.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Age>() {
    private val options: JsonReader.Options = JsonReader.Options.of("year", "month")

    /**
     * Uses the boxed Integer type, so a JSON null is accepted and yields null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "year")

    /**
     * Volatile makes a cached constructor visible across threads. If two threads race, both simply
     * do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Age>? = null

    override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(").
    append("Age").append(')') }

    override fun fromJson(reader: JsonReader): Age {
        reader.beginObject()

        var year: Int? = null
        var month: Int? = null
        // Starts with all bits set. Bit 0 stands for year and bit 1 for month.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    year = integerAdapter.fromJson(reader)
                    // Cleared even when the value is null, so an explicit null counts as present.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    month = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is ...11111100, which is -4, meaning both keys were seen.
        // If only "year" appears, the mask is -2 and the defaults path fills in month.
        if (mask0 == -4) {
            return Age(
                year = year,
                month = month
            )
        }
        // Bits still set in the mask mark absent properties; the defaults constructor fills them in.
        val localConstructor: Constructor<Age> = this.constructorRef ?:
        Age::class.java.getDeclaredConstructor(
            java.lang.Integer::class.java, java.lang.Integer::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the property order, then the mask, then null for the trailing marker
        // parameter.
        return localConstructor.newInstance(
            year,
            month,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Age?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("year")
        integerAdapter.toJson(writer, value.year)
        writer.name("month")
        integerAdapter.toJson(writer, value.month)
        writer.endObject()
    }
}
