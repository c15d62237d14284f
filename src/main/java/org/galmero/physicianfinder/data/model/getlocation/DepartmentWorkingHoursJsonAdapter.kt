/*
 * Converts DepartmentWorkingHours to and from a JSON object whose keys are the capitalized English
 * day names. fromJson reads keys in any order, stores each into a local and clears that key's bit
 * in a mask. After the object ends, a mask showing all seven keys goes to the plain constructor,
 * and any other mask goes to a cached reflective defaults constructor. toJson writes all seven
 * keys, and one String adapter serves every day.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepartmentWorkingHoursJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DepartmentWorkingHours>() {
    /**
     * selectName returns the position in this list, and branches 0 to 6 below assume this exact
     * alphabetical order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("Friday", "Monday", "Saturday",
                    "Sunday", "Thursday", "Tuesday", "Wednesday")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "friday")

    @Volatile private var constructorRef: Constructor<DepartmentWorkingHours>? = null

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DepartmentWorkingHours").append(')')
    }

    override fun fromJson(reader: JsonReader): DepartmentWorkingHours? {
        var friday: String? = null
        var monday: String? = null
        var saturday: String? = null
        var sunday: String? = null
        var thursday: String? = null
        var tuesday: String? = null
        var wednesday: String? = null
        // All bits set means no key has been seen yet. Branch i clears bit i, so 0xfffffffe clears
        // bit 0 for Friday and 0xffffffbf clears bit 6 for Wednesday.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    friday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    monday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    saturday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sunday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    thursday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tuesday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    wednesday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too; otherwise the reader would still sit on it
                    // when the loop asks for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has the low seven bits clear, meaning every day key appeared. For example, an
        // object with only Friday and Monday clears bits 0 and 1, leaving 0xfffffffc, so the
        // defaults path runs.
        if (mask0 == 0xffffff80.toInt()) {
            return DepartmentWorkingHours(
                    friday = friday,
                    monday = monday,
                    saturday = saturday,
                    sunday = sunday,
                    thursday = thursday,
                    tuesday = tuesday,
                    wednesday = wednesday
            )
        } else {
            // After the seven strings, the Int mask and marker select the defaults constructor. It
            // uses each default, here null, wherever the matching mask bit is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DepartmentWorkingHours> = this.constructorRef ?:
                    DepartmentWorkingHours::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    friday, // 0
                    monday, // 1
                    saturday, // 2
                    sunday, // 3
                    thursday, // 4
                    tuesday, // 5
                    wednesday, // 6
                    mask0,// 7
                    null // 8
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DepartmentWorkingHours?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same alphabetical order as the options list, regardless of the
        // order they had in the input.
        writer.beginObject()
        writer.name("Friday")
        stringAdapter.toJson(writer, value.friday)
        writer.name("Monday")
        stringAdapter.toJson(writer, value.monday)
        writer.name("Saturday")
        stringAdapter.toJson(writer, value.saturday)
        writer.name("Sunday")
        stringAdapter.toJson(writer, value.sunday)
        writer.name("Thursday")
        stringAdapter.toJson(writer, value.thursday)
        writer.name("Tuesday")
        stringAdapter.toJson(writer, value.tuesday)
        writer.name("Wednesday")
        stringAdapter.toJson(writer, value.wednesday)
        writer.endObject()
    }
}
