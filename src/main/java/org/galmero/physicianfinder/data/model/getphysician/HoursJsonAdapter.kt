/*
 * Converts Hours to and from a JSON object keyed by lowercase weekday names. fromJson reads keys
 * in any order, skips unknown ones and records in a bit mask which of the seven appeared. That
 * mask decides whether Hours is built directly with all values or through Kotlin's
 * default-argument constructor, so absent days keep their declared defaults. toJson writes all
 * seven names in a fixed order, friday through wednesday.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HoursJsonAdapter(moshi: Moshi) : JsonAdapter<Hours>() {
    /**
     * A name's position in this list is the index selectName returns, the branch number below and
     * the mask bit cleared, so all three must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("friday", "monday", "saturday",
            "sunday", "thursday", "tuesday", "wednesday")

    /**
     * One String adapter serves all seven days because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "friday")

    /**
     * Caches the reflective constructor so that getDeclaredConstructor runs once per adapter
     * rather than once per parse; volatile makes the cached value visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<Hours>? = null

    override fun fromJson(reader: JsonReader): Hours = with(reader) {
        beginObject()
        var friday: String? = null
        var monday: String? = null
        var saturday: String? = null
        var sunday: String? = null
        var thursday: String? = null
        var tuesday: String? = null
        var wednesday: String? = null
        // -1 has every bit set, so every parameter starts out marked as using its default.
        var mask0 = -1
        while (hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // does not change.
            when (selectName(options)) {
                0 -> {
                    friday = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    monday = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    saturday = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sunday = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    thursday = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tuesday = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    wednesday = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Seven keys clear bits 0 to 6, leaving 0xffffff80. Example: with only friday and monday
        // present the mask is 0xfffffffc, so bits 2 to 6 send saturday through wednesday to their
        // defaults.
        if (mask0 == 0xffffff80.toInt()) {
            Hours(
                friday = friday,
                monday = monday,
                saturday = saturday,
                sunday = sunday,
                thursday = thursday,
                tuesday = tuesday,
                wednesday = wednesday)
        } else {
            val localConstructor: Constructor<Hours>? = constructorCache
            // The parameter list is the seven strings, then the int mask, then the marker type,
            // which is the shape of Kotlin's default-argument constructor.
            val constructor = localConstructor ?: Hours::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorCache = it
                }
            constructor.newInstance(
                friday,
                monday,
                saturday,
                sunday,
                thursday,
                tuesday,
                wednesday,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Hours?) {
        // Null input is rejected rather than written as JSON null; callers that need nulls wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("friday")
        stringAdapter.toJson(writer, value.friday)

        writer.name("monday")
        stringAdapter.toJson(writer, value.monday)

        writer.name("saturday")
        stringAdapter.toJson(writer, value.saturday)

        writer.name("sunday")
        stringAdapter.toJson(writer, value.sunday)

        writer.name("thursday")
        stringAdapter.toJson(writer, value.thursday)

        writer.name("tuesday")
        stringAdapter.toJson(writer, value.tuesday)

        writer.name("wednesday")
        stringAdapter.toJson(writer, value.wednesday)

        writer.endObject()
    }

    /**
     * Capacity 27 equals the length of "GeneratedJsonAdapter(Hours)": 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Hours").append(')')
    }
}
