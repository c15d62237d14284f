/*
 * Converts between JSON objects and GlobalSearchMatchingItem values using Moshi. fromJson finds
 * each known key's position in options, reads the value with that property's adapter and clears
 * the matching bit in a mask. It skips unknown keys. When all thirteen keys were seen, it calls
 * the regular constructor. Otherwise it passes the mask to the Kotlin defaults constructor, which
 * it looks up by reflection once and then caches. toJson writes the thirteen keys back in the same
 * fixed order, so the options list, the mask bits and both constructor argument lists must all
 * stay in one order.
 */
package org.galmero.physicianfinder.data.model.globalsearchmode3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.ThumbnailImage

/**
 [JsonAdapter] implementation for [GlobalSearchMatchingItem].
 */
class GlobalSearchMatchingItemJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalSearchMatchingItem>() {
    /**
     [Options] for [JsonReader.selectName].
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Distance",
            "ItemDisplayName",
            "ItemID",
            "ItemName",
            "ItemType",
            "LinkText",
            "LinkUrl",
            "MetaDescription",
            "OverlineText",
            "Subtitle",
            "SupplimentalText",
            "ThumbnailImage",
            "Title"
        )

    /**
     Adapter for [distance].
     */
    private val distanceAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

    /**
     Adapter shared by all [String] properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "itemDisplayName")

    /**
     Adapter for [thumbnailImage].
     */
    private val thumbnailImageAdapter: JsonAdapter<ThumbnailImage?> =
        moshi.adapter(ThumbnailImage::class.java, emptySet(), "thumbnailImage")

    /**
     Cached synthetic defaults constructor, looked up on first use.
     */
    @Volatile
    private var constructor: Constructor<GlobalSearchMatchingItem>? = null

    /**
     * Property values start as null and the mask starts at -1, with all bits set. Reading key n
     * clears bit n. A key given with an explicit JSON null still clears its bit, so it counts as
     * present and the default is not used. If a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): GlobalSearchMatchingItem {
        var distance: Double? = null
        var itemDisplayName: String? = null
        var itemID: String? = null
        var itemName: String? = null
        var itemType: String? = null
        var linkText: String? = null
        var linkUrl: String? = null
        var metaDescription: String? = null
        var overlineText: String? = null
        var subtitle: String? = null
        var supplimentalText: String? = null
        var thumbnailImage: ThumbnailImage? = null
        var title: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name that is not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    distance = distanceAdapter.fromJson(reader)
                    // Each constant is the inverse of (1 shl n). Here that is bit 0, and case 12
                    // below clears bit 12 with 0xffffefff.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    itemDisplayName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    itemID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    itemName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    itemType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    linkText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    metaDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    overlineText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    supplimentalText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    thumbnailImage = thumbnailImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, otherwise the next pass of the
                    // loop would read the leftover value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with its low 13 bits cleared, which happens only when each of the
        // thirteen keys was read at least once.
        if (mask0 == 0xffffe000.toInt()) {
            // All parameters present - invoke the constructor...
            return GlobalSearchMatchingItem(
                distance,
                itemDisplayName,
                itemID,
                itemName,
                itemType,
                linkText,
                linkUrl,
                metaDescription,
                overlineText,
                subtitle,
                supplimentalText,
                thumbnailImage,
                title
            )
        }
        // Reflectively invoke the synthetic defaults constructor...
        val localConstructor: Constructor<GlobalSearchMatchingItem> = this.constructor
            ?: GlobalSearchMatchingItem::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ThumbnailImage::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@GlobalSearchMatchingItemJsonAdapter.constructor = this }
        // Set bits in the mask tell the defaults constructor which arguments to replace with their
        // declared defaults, and the trailing null fills the marker parameter. Example: JSON
        // holding only Distance and Title gives mask 0xffffeffe, which leaves bits 1 through 11
        // set, so those eleven properties take their defaults.
        return localConstructor.newInstance(
            distance,
            itemDisplayName,
            itemID,
            itemName,
            itemType,
            linkText,
            linkUrl,
            metaDescription,
            overlineText,
            subtitle,
            supplimentalText,
            thumbnailImage,
            title,
            mask0,
            null
        )
    }

    /**
     * A null top-level value is refused here; wrapping the adapter with nullSafe() writes null
     * before this method is reached. All thirteen names are written in a fixed order even when a
     * property is null, and whether a null entry appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: GlobalSearchMatchingItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("ItemDisplayName")
        stringAdapter.toJson(writer, value.itemDisplayName)
        writer.name("ItemID")
        stringAdapter.toJson(writer, value.itemID)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("ItemType")
        stringAdapter.toJson(writer, value.itemType)
        writer.name("LinkText")
        stringAdapter.toJson(writer, value.linkText)
        writer.name("LinkUrl")
        stringAdapter.toJson(writer, value.linkUrl)
        writer.name("MetaDescription")
        stringAdapter.toJson(writer, value.metaDescription)
        writer.name("OverlineText")
        stringAdapter.toJson(writer, value.overlineText)
        writer.name("Subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("SupplimentalText")
        stringAdapter.toJson(writer, value.supplimentalText)
        writer.name("ThumbnailImage")
        thumbnailImageAdapter.toJson(writer, value.thumbnailImage)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the result: 21 characters for the prefix, 24 for the class
        // name and 1 for the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("GlobalSearchMatchingItem")
            append(')')
        }
    }
}
