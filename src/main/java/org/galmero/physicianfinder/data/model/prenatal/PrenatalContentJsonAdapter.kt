/*
 * Converts PrenatalContent to and from a JSON object keyed by the names in options, using one
 * Moshi adapter for strings and one for PrenatalLink. fromJson accepts names in any order, keeps
 * each value in a local and records in a bit mask which of the 21 properties were present. toJson
 * always writes all 21 names in a fixed order. When every property was present, fromJson calls the
 * primary constructor. Otherwise it looks up a constructor that takes the mask, caches it in
 * constructorRef and calls it. For each property, the position of its name in options, its branch
 * number, its mask bit and its argument slot must all stay in step.
 */
package org.galmero.physicianfinder.data.model.prenatal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The given Moshi must be able to supply an adapter for PrenatalLink. Both child adapters are
 * fetched once, when the adapter is built, and reused for every call.
 */
class PrenatalContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrenatalContent>() {
    /**
     * The index of each name is the value selectName returns in fromJson and the bit that value
     * clears in the mask, so the list follows constructor order. For example, ItemID is index 7
     * and clears 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CardWithCtaHeading",
        "Description", "HTMLCode", "ImageDesktop", "ImageMobile", "InformationContent",
        "ItemDisplayName", "ItemID", "ItemName", "ItemType", "Link1", "LinkLabel1", "Link2",
        "LinkLabel2", "PageForItemDisplayName", "PageForItemID", "ParentID", "ParentPageID",
        "Subtitle", "Title", "VideoID")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cardWithCtaHeading")

    /**
     * Reads and writes the nested Link1 and Link2 objects.
     */
    private val prenatalLinkAdapter: JsonAdapter<PrenatalLink?> =
        moshi.adapter(PrenatalLink::class.java, emptySet(), "link1")

    @Volatile
    private var constructorRef: Constructor<PrenatalContent>? = null

    /**
     * Expects the reader to sit at the start of a JSON object. A key that appears twice keeps its
     * last value. An explicit JSON null is stored as null but still clears its bit, so it counts
     * as read.
     */
    override fun fromJson(reader: JsonReader): PrenatalContent {
        reader.beginObject()
        // Each set bit marks a property that was not read and takes its default value.
        var mask = -1
        var cardWithCtaHeading: String? = null
        var description: String? = null
        var htmlCode: String? = null
        var desktopImage: String? = null
        var mobileImage: String? = null
        var informationContent: String? = null
        var itemDisplayName: String? = null
        var itemID: String? = null
        var itemName: String? = null
        var itemType: String? = null
        var link1: PrenatalLink? = null
        var linkLabel1: String? = null
        var link2: PrenatalLink? = null
        var linkLabel2: String? = null
        var pageForItemDisplayName: String? = null
        var pageForItemID: String? = null
        var parentID: String? = null
        var parentPageID: String? = null
        var subtitle: String? = null
        var title: String? = null
        var videoID: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    cardWithCtaHeading = stringAdapter.fromJson(reader)
                    // Every branch clears the bit equal to 1 shl its index, so property 0 clears
                    // 0x1 and property 20 clears 0x100000.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    htmlCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    desktopImage = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    mobileImage = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    informationContent = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    itemDisplayName = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    itemID = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    itemName = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    itemType = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    // A nested object goes to the PrenatalLink adapter rather than being read as a
                    // string.
                    link1 = prenatalLinkAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    linkLabel1 = stringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    link2 = prenatalLinkAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    linkLabel2 = stringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    pageForItemDisplayName = stringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    pageForItemID = stringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    parentID = stringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    parentPageID = stringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    videoID = stringAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace and leaves the reader after this object.
        reader.endObject()
        // Clearing bits 0 to 20 while bits 21 to 31 stay set gives 0xffe00000. Example: a payload
        // with only Title and ItemID clears bits 19 and 7, leaving 0xfff7ff7f. The test then fails
        // and the reflective path below runs.
        if (mask == 0xffe00000.toInt()) {
            // Every property was read, so no defaults are needed.
            return PrenatalContent(
                cardWithCtaHeading = cardWithCtaHeading,
                description = description,
                htmlCode = htmlCode,
                desktopImage = desktopImage,
                mobileImage = mobileImage,
                informationContent = informationContent,
                itemDisplayName = itemDisplayName,
                itemID = itemID,
                itemName = itemName,
                itemType = itemType,
                link1 = link1,
                linkLabel1 = linkLabel1,
                link2 = link2,
                linkLabel2 = linkLabel2,
                pageForItemDisplayName = pageForItemDisplayName,
                pageForItemID = pageForItemID,
                parentID = parentID,
                parentPageID = parentPageID,
                subtitle = subtitle,
                title = title,
                videoID = videoID)
        }
        // Otherwise use the synthetic defaults constructor, which fills in the masked properties.
        val localConstructor: Constructor<PrenatalContent> = this.constructorRef
            ?: PrenatalContent::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, PrenatalLink::class.java, String::class.java,
                PrenatalLink::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The looked-up parameter list is the 21 property types in declaration order, then an int
        // and the marker type, and this call fills them with the locals, the mask and null. Adding
        // or reordering a property means changing the lookup, these arguments, options, the
        // branches and the 0xffe00000 constant together. Two threads arriving before
        // constructorRef is set may each perform the lookup. Reflection exceptions from the lookup
        // or from newInstance propagate to the caller.
        return localConstructor.newInstance(
            cardWithCtaHeading,
            description,
            htmlCode,
            desktopImage,
            mobileImage,
            informationContent,
            itemDisplayName,
            itemID,
            itemName,
            itemType,
            link1,
            linkLabel1,
            link2,
            linkLabel2,
            pageForItemDisplayName,
            pageForItemID,
            parentID,
            parentPageID,
            subtitle,
            title,
            videoID,
            mask,
            null)
    }

    /**
     * A null value throws instead of writing JSON null, as the message says, so callers must wrap
     * this adapter with nullSafe() to pass null.
     */
    override fun toJson(writer: JsonWriter, value_: PrenatalContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its property is null. Whether such a null pair reaches
        // the output follows the writer's serializeNulls setting. The names must match the options
        // list for fromJson to read them back.
        writer.beginObject()
        writer.name("CardWithCtaHeading")
        stringAdapter.toJson(writer, value_.cardWithCtaHeading)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("HTMLCode")
        stringAdapter.toJson(writer, value_.htmlCode)
        writer.name("ImageDesktop")
        stringAdapter.toJson(writer, value_.desktopImage)
        writer.name("ImageMobile")
        stringAdapter.toJson(writer, value_.mobileImage)
        writer.name("InformationContent")
        stringAdapter.toJson(writer, value_.informationContent)
        writer.name("ItemDisplayName")
        stringAdapter.toJson(writer, value_.itemDisplayName)
        writer.name("ItemID")
        stringAdapter.toJson(writer, value_.itemID)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("ItemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("Link1")
        prenatalLinkAdapter.toJson(writer, value_.link1)
        writer.name("LinkLabel1")
        stringAdapter.toJson(writer, value_.linkLabel1)
        writer.name("Link2")
        prenatalLinkAdapter.toJson(writer, value_.link2)
        writer.name("LinkLabel2")
        stringAdapter.toJson(writer, value_.linkLabel2)
        writer.name("PageForItemDisplayName")
        stringAdapter.toJson(writer, value_.pageForItemDisplayName)
        writer.name("PageForItemID")
        stringAdapter.toJson(writer, value_.pageForItemID)
        writer.name("ParentID")
        stringAdapter.toJson(writer, value_.parentID)
        writer.name("ParentPageID")
        stringAdapter.toJson(writer, value_.parentPageID)
        writer.name("Subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("VideoID")
        stringAdapter.toJson(writer, value_.videoID)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the text built here, so the builder never has to
     * grow.
     */
    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("PrenatalContent").append(')')
        }
    }


}
