/*
 * Converts EventMatchingItem to and from JSON with Moshi, using one shared sub-adapter per field
 * type. fromJson accepts keys in any order and matches each against options by index. It records
 * each seen key by clearing one bit in mask0. When every key appeared, it calls the constructor
 * directly. Otherwise it calls Kotlin's defaults constructor by reflection and passes the mask, so
 * absent fields get their declared defaults. toJson writes all thirteen keys in constructor order.
 * The option strings, the when indices, the mask bits and the reflective parameter list must all
 * stay in agreement.
 */
package org.galmero.physicianfinder.data.model.calendarevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.galmero.physicianfinder.data.model.apidata.ThumbnailImage
import java.lang.reflect.Constructor

public class EventMatchingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventMatchingItem>() {
    /**
     * Each key's position here is the number its when branch handles. A new key must be appended
     * here and also get a matching branch, mask bit and constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "ItemDisplayName",
            "ItemName", "ItemType", "Distance", "LinkText", "LinkUrl", "MetaDescription", "OverlineText",
            "Subtitle", "SupplimentalText", "ThumbnailImage", "Title")

    /**
     * This one String adapter serves all eleven string properties, both when reading and when
     * writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "itemID")

    /**
     * javaObjectType asks for a boxed Double, so a JSON null can be read as null instead of
     * failing as a primitive.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(),
            "distance")

    private val thumbnailImageAdapter: JsonAdapter<ThumbnailImage?> =
            moshi.adapter(ThumbnailImage::class.java, setOf(), "thumbnailImage")

    /**
     * Caches the reflective constructor so it is looked up once per adapter. If two threads race,
     * both find the same constructor, and either result can be kept.
     */
    @Volatile
    private var constructorRef: Constructor<EventMatchingItem>? = null

    /**
     * 39 is only the initial capacity of the builder.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("EventMatchingItem").append(')') }

    public override fun fromJson(reader: JsonReader): EventMatchingItem {
        var itemID0: String? = null
        var itemDisplayName0: String? = null
        var itemName0: String? = null
        var itemType0: String? = null
        var distance0: Double? = null
        var linkText0: String? = null
        var linkUrl0: String? = null
        var metaDescription0: String? = null
        var overlineText0: String? = null
        var subtitle0: String? = null
        var supplimentalText0: String? = null
        var thumbnailImage0: ThumbnailImage? = null
        var title0: String? = null
        // Starts with all 32 bits set. Key i clears bit i, and the bits still set at the end mark
        // the parameters that the defaults constructor must fill.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    itemID0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    itemDisplayName0 = stringAdapter.fromJson(reader)
                     mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    itemName0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    itemType0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    distance0 = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    linkText0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    linkUrl0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    metaDescription0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    overlineText0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    subtitle0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    supplimentalText0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    thumbnailImage0 = thumbnailImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    title0 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 means the low 13 bits are cleared, that is, every key was seen. JSON missing
        // only "Title" leaves 0x1000 set, giving 0xfffff000, so the reflective path below runs. A
        // repeated key only clears its bit again, and its last value wins.
        if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EventMatchingItem(
                itemID = itemID0,
                itemDisplayName = itemDisplayName0,
                itemName = itemName0,
                itemType = itemType0,
                distance = distance0,
                linkText = linkText0,
                linkUrl = linkUrl0,
                metaDescription = metaDescription0,
                overlineText = overlineText0,
                subtitle = subtitle0,
                supplimentalText = supplimentalText0,
                thumbnailImage = thumbnailImage0,
                title = title0
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<EventMatchingItem> = this.constructorRef ?:
            EventMatchingItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Double::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, ThumbnailImage::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor so later calls skip getDeclaredConstructor.
                this.constructorRef = it }
        // Besides the thirteen values, the call passes mask0 and a null marker. For each set bit,
        // the constructor ignores the passed null and applies that parameter's default.
        return localConstructor.newInstance(
            itemID0,
            itemDisplayName0,
            itemName0,
            itemType0,
            distance0,
            linkText0,
            linkUrl0,
            metaDescription0,
            overlineText0,
            subtitle0,
            supplimentalText0,
            thumbnailImage0,
            title0,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null item is rejected here; callers that need null support must wrap the adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: EventMatchingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with each value handed to its sub-adapter
        // even when it is null.
        writer.beginObject()
        writer.name("ItemID")
        stringAdapter.toJson(writer, value_.itemID)
        writer.name("ItemDisplayName")
        stringAdapter.toJson(writer, value_.itemDisplayName)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("ItemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("Distance")
        // A null distance goes through the boxed Double adapter, which writes a null value.
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("LinkText")
        stringAdapter.toJson(writer, value_.linkText)
        writer.name("LinkUrl")
        stringAdapter.toJson(writer, value_.linkUrl)
        writer.name("MetaDescription")
        stringAdapter.toJson(writer, value_.metaDescription)
        writer.name("OverlineText")
        stringAdapter.toJson(writer, value_.overlineText)
        writer.name("Subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("SupplimentalText")
        stringAdapter.toJson(writer, value_.supplimentalText)
        writer.name("ThumbnailImage")
        // The nested object is written entirely by Moshi's ThumbnailImage adapter.
        thumbnailImageAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
