/*
 * Reads and writes FeaturedChip as a JSON object with the keys abstract, color, icon and title.
 * fromJson stores each value it matches and clears that key's bit in an int mask. When all four
 * keys appeared it calls the constructor directly; otherwise it uses the default-argument
 * constructor so that missing keys keep FeaturedChip's declared defaults. toJson writes the four
 * names in a fixed order, passing icon through the Icon adapter.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FeaturedChipJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedChip>() {
    /**
     * The index of each name here is the value selectName returns, the when branch taken below and
     * the mask bit cleared, so all three must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abstract", "color", "icon",
            "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "abstract")

    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    /**
     * Looked up on the first partial object and reused after that; volatile makes the stored
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<FeaturedChip>? = null

    override fun fromJson(reader: JsonReader): FeaturedChip = with(reader) {
        beginObject()
        var abstractText: String? = null
        var color: String? = null
        var icon: Icon? = null
        var title: String? = null
        // A set bit tells the constructor to use that parameter's default, so starting at -1
        // treats every field as absent.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    abstractText = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    color = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = iconAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Full input clears bits 0 to 3, which gives 0xfffffff0. Example: only color and title
        // give -1 & ~2 & ~8 = 0xfffffff5; bits 0 and 2 stay set, so abstractText and icon take
        // their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            FeaturedChip(
                abstractText = abstractText,
                color = color,
                icon = icon,
                title = title)
        } else {
            val localConstructor: Constructor<FeaturedChip>? = constructorCache
            val constructor = localConstructor ?: FeaturedChip::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Icon::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorCache = it
                }
            // The final null fills the marker parameter that sets this constructor apart from the
            // primary one.
            constructor.newInstance(
                abstractText,
                color,
                icon,
                title,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeaturedChip?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("abstract")
        stringAdapter.toJson(writer, value.abstractText)

        writer.name("color")
        stringAdapter.toJson(writer, value.color)

        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of "GeneratedJsonAdapter(FeaturedChip)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FeaturedChip").append(')')
    }
}
