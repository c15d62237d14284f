/*
 * Reads and writes LanguageItem JSON objects. fromJson maps code, id and name through one shared
 * String adapter and tracks in mask0 which names appeared. It builds the object directly when all
 * three are present, and otherwise through a cached reflective call to the Kotlin defaults
 * constructor. toJson emits the three fields in the same order as options.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LanguageItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanguageItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "id",
            "name")

    /**
     * One nullable String adapter serves code, id and name alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<LanguageItem>? = null

    override fun fromJson(reader: JsonReader): LanguageItem {
        var code: String? = null
        var id: String? = null
        var name: String? = null
        // Reading option n clears bit n: code clears bit 0, id clears bit 1 and name clears bit 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, so skipValue consumes it and
                    // the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only code gives mask0 0xfffffffe. That differs from 0xfffffff8,
        // so the defaults path runs and id and name become null.
        if (mask0 == 0xfffffff8.toInt()) {
            return LanguageItem(
                code = code,
                id = id,
                name = name
            )
        }
        // Two threads may both look up the constructor, and either stored result is the same
        // constructor.
        val localConstructor: Constructor<LanguageItem> = this.constructorRef ?:
                LanguageItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code,
            id,
            name,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LanguageItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LanguageItem").append(')')
    }
}
