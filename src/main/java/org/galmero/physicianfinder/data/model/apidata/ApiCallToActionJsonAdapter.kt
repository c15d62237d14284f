/*
 * Converts ApiCallToAction to and from JSON with Moshi, using one String adapter for all four
 * properties. Reading matches keys against a fixed options list and records in a bitmask which
 * keys appeared. It then builds the object with the primary constructor, or with the Kotlin
 * defaults constructor if any key was missing, looking that constructor up by reflection once and
 * caching it.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiCallToActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCallToAction>() {
    /**
     * The order here fixes the indexes that selectName returns, and the when branches in fromJson
     * rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AriaLabel",
        "Target", "Text", "Url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ariaLabel")

    @Volatile
    private var constructorRef: Constructor<ApiCallToAction>? = null

    override fun fromJson(reader: JsonReader): ApiCallToAction {
        var ariaLabel: String? = null
        var target: String? = null
        var text: String? = null
        var url: String? = null
        // Every bit starts set. Each key read clears its own bit, even when its value is JSON
        // null, so a bit still set marks a property left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ariaLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }

                1 -> {
                    target = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }

                2 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }

                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }

                -1 -> {
                    // selectName returns -1 for any name not in options. Both the name and its
                    // whole value are skipped, so unknown keys don't break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this only when all four low bits were cleared. For example, if only Url
        // arrives, the mask is 0xfffffff7, and the code falls through to the defaults constructor.
        if (mask0 == 0xfffffff0.toInt()) {
            return ApiCallToAction(ariaLabel, target, text, url)
        }
        val localConstructor: Constructor<ApiCallToAction> = this.constructorRef ?:
        ApiCallToAction::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask tells the defaults constructor which parameters should take their default
        // values, and null fills its trailing marker parameter.
        return localConstructor.newInstance(
            ariaLabel,
            target,
            text,
            url,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiCallToAction?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("AriaLabel")
        stringAdapter.toJson(writer, value.ariaLabel)
        writer.name("Target")
        stringAdapter.toJson(writer, value.target)
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("Url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(ApiCallToAction).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiCallToAction").append(')')
    }
}
