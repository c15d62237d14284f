/*
 * Converts Information to and from a JSON object with four string properties. fromJson reads each
 * known name into a local and clears one bit of a mask for each property it sees, then uses that
 * mask to pick a constructor. toJson writes all four names in a fixed order. One string adapter
 * handles every value in both directions.
 */
package org.galmero.physicianfinder.data.model.getlocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InformationJsonAdapter(moshi: Moshi) : JsonAdapter<Information>() {

    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches and the bit that each branch clears in fromJson.
     */
    private val options = JsonReader.Options.of("informationContent", "informationName", "informationTabTitle",
            "informationTitle")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "informationContent")

    @Volatile
    private var constructorRef:
            Constructor<Information>? = null
    
    override fun fromJson(reader: JsonReader): Information {
        var informationContent: String? = null
        var informationName: String? = null
        var informationTabTitle: String? = null
        var informationTitle: String? = null
        // Starts as -1, with every bit set; bit n is cleared once the property at index n is read,
        // so a bit still set means that property was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values, so extra properties do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    informationContent = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    informationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    informationTabTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    informationTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff0.toInt()) {

            return Information(
                    informationContent = informationContent,
                    informationName = informationName,
                    informationTabTitle = informationTabTitle,
                    informationTitle = informationTitle)
        } else {
            // The mask shows a missing property, so Kotlin's defaults constructor takes it and
            // applies the declared default for each set bit. For example, if only informationName
            // is present, mask0 is 0xfffffffd, so content, tab title and title get their defaults.
            val constructor = constructorRef ?:
            Information::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return constructor.newInstance(informationContent, informationName, informationTabTitle, informationTitle, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Information?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("informationContent")
        stringAdapter.toJson(writer, value.informationContent)
        writer.name("informationName")
        stringAdapter.toJson(writer, value.informationName)
        writer.name("informationTabTitle")
        stringAdapter.toJson(writer, value.informationTabTitle)
        writer.name("informationTitle")
        stringAdapter.toJson(writer, value.informationTitle)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of "GeneratedJsonAdapter(Information)".
        return buildString(33) {
        append("GeneratedJsonAdapter(").append("Information").append(')') }
    }
}
