/*
 * Converts DepartmentDirectory to and from JSON objects keyed by the five property names. fromJson
 * fills locals as keys arrive and records in a bit mask which keys appeared. It then builds the
 * object with the plain constructor, or, when any key was absent, through a reflective constructor
 * that applies defaults for the missing ones. toJson writes every key in a fixed order. The
 * options table, the when branches and the mask bits must keep the same index order.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepartmentDirectoryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DepartmentDirectory>() {
    /**
     * selectName returns the index in this list, so index 0 must stay departmentAddress, and so
     * on, to match the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("departmentAddress",
            "departmentContactNumber", "departmentName", "departmentNumber",
            "departmentWorkingHours")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "departmentAddress")

    private val departmentWorkingHoursAdapter: JsonAdapter<DepartmentWorkingHours?> =
            moshi.adapter(DepartmentWorkingHours::class.java, emptySet(), "departmentWorkingHours")

    @Volatile private var constructorRef: Constructor<DepartmentDirectory>? = null

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DepartmentDirectory").append(')')
    }

    override fun fromJson(reader: JsonReader): DepartmentDirectory? {
        var departmentAddress: String? = null
        var departmentContactNumber: String? = null
        var departmentName: String? = null
        var departmentNumber: String? = null
        var departmentWorkingHours: DepartmentWorkingHours? = null
        // Starts with all bits set. Bit i is cleared once key i is read, even if its value is null
        // or the key repeats, so a set bit means that property was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    departmentAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    departmentContactNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    departmentName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    departmentNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    departmentWorkingHours = departmentWorkingHoursAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all five keys leaves 0xffffffe0, with the low five bits cleared. For example,
        // with departmentName missing, bit 2 stays set and mask0 is 0xffffffe4, which takes the
        // else branch.
        if (mask0 == 0xffffffe0.toInt()) {
            return DepartmentDirectory(
                    departmentAddress = departmentAddress,
                    departmentContactNumber = departmentContactNumber,
                    departmentName = departmentName,
                    departmentNumber = departmentNumber,
                    departmentWorkingHours = departmentWorkingHours
            )
        } else {
            // The extra Int and marker parameters select the Kotlin defaults constructor. Each set
            // mask bit makes it use that parameter's default, here null, instead of the value
            // passed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DepartmentDirectory> = this.constructorRef ?:
                    DepartmentDirectory::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            DepartmentWorkingHours::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    departmentAddress, // 0
                    departmentContactNumber, // 1
                    departmentName, // 2
                    departmentNumber, // 3
                    departmentWorkingHours, // 4
                    mask0,// 5
                    null // 6
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DepartmentDirectory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; what a null produces is left to the
        // adapter and writer.
        writer.beginObject()
        writer.name("departmentAddress")
        stringAdapter.toJson(writer, value.departmentAddress)
        writer.name("departmentContactNumber")
        stringAdapter.toJson(writer, value.departmentContactNumber)
        writer.name("departmentName")
        stringAdapter.toJson(writer, value.departmentName)
        writer.name("departmentNumber")
        stringAdapter.toJson(writer, value.departmentNumber)
        writer.name("departmentWorkingHours")
        departmentWorkingHoursAdapter.toJson(writer, value.departmentWorkingHours)
        writer.endObject()
    }
}
