/*
 * Converts between WorkingHours values and JSON objects keyed by weekday name, reading each day as
 * a string through one shared String adapter. fromJson matches keys against a fixed options table
 * and records in a bit mask which days appeared. It then calls the plain constructor or, when some
 * days are missing, a reflective defaults constructor cached in a volatile field. toJson writes
 * all seven days back in the same alphabetical key order.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkingHoursJsonAdapter(moshi: Moshi) : JsonAdapter<WorkingHours>() {
    /**
     * selectName returns the index of the name in this list, so the list must stay aligned with
     * the when branches and mask bits in fromJson: Friday is 0 with bit 1, and Wednesday is 6 with
     * bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Friday", "Monday", "Saturday", "Sunday", "Thursday", "Tuesday",
            "Wednesday")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "friday")

    /**
     * Filled on the first fromJson call that has a missing day; two threads racing may both look
     * it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WorkingHours>? = null

    @Suppress("ConvertToStringTemplate")
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WorkingHours").append(')')
    }

    override fun fromJson(reader: JsonReader): WorkingHours? {
        var friday: String? = null
        var monday: String? = null
        var saturday: String? = null
        var sunday: String? = null
        var thursday: String? = null
        var tuesday: String? = null
        var wednesday: String? = null
        // Starts with every bit set; each day read clears its own bit, so the bits still set mark
        // days absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    friday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    monday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    saturday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    sunday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    thursday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tuesday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    wednesday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, which happens only when all seven days were
        // present. For example, JSON with only Monday and Friday leaves -4 and falls through to
        // the defaults constructor.
        if (mask0 == -128) {
            return WorkingHours(
                friday,
                monday,
                saturday,
                sunday,
                thursday,
                tuesday,
                wednesday)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The Kotlin synthetic defaults constructor takes the seven values, then the mask,
            // then a marker argument; bits still set make it use each parameter's default value
            // instead of the null passed for it.
            val constructor = WorkingHours::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            localConstructor = constructor
        }
        return localConstructor.newInstance(
            friday,
            monday,
            saturday,
            sunday,
            thursday,
            tuesday,
            wednesday,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkingHours?) {
        if (value_ == null) {
            // Null is rejected here rather than written; callers that need null output use the
            // nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Friday")
        stringAdapter.toJson(writer, value_.friday)
        writer.name("Monday")
        stringAdapter.toJson(writer, value_.monday)
        writer.name("Saturday")
        stringAdapter.toJson(writer, value_.saturday)
        writer.name("Sunday")
        stringAdapter.toJson(writer, value_.sunday)
        writer.name("Thursday")
        stringAdapter.toJson(writer, value_.thursday)
        writer.name("Tuesday")
        stringAdapter.toJson(writer, value_.tuesday)
        writer.name("Wednesday")
        stringAdapter.toJson(writer, value_.wednesday)
        writer.endObject()
    }
}
