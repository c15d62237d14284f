/*
 * Converts LocationType to and from a JSON object with a single typeName string. fromJson reads
 * that one property, skips any others, and records in a mask whether it appeared. toJson always
 * writes the typeName name.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationTypeJsonAdapter(moshi: Moshi) : JsonAdapter<LocationType>() {

    private val options = JsonReader.Options.of("typeName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "typeName")

    /**
     * Keeps the defaults constructor once it is found, so later reads that lack typeName skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef:

            Constructor<LocationType>? = null
    
    override fun fromJson(reader: JsonReader): LocationType {
        var typeName: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    typeName = stringAdapter.fromJson(reader)
                    // Only one bit is tracked, so assigning the whole mask has the same effect as
                    // clearing bit 0 of -1.
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // If typeName appeared, the plain constructor is used. If not, mask0 stays -1 and the
        // defaults constructor sets typeName to its null default.
        if (mask0 == 0xfffffffe.toInt()) {

            return LocationType(
                    typeName = typeName)
        } else {
            val constructor = constructorRef ?:
            LocationType::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return constructor.newInstance(typeName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of "GeneratedJsonAdapter(LocationType)".
        return buildString(34) {
        append("GeneratedJsonAdapter(").append("LocationType").append(')') }
    }
}
