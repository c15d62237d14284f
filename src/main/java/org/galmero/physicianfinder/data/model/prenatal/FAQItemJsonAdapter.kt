/*
 * Converts FAQItem to and from JSON by hand with Moshi's streaming JsonReader and JsonWriter. The
 * constructor fetches three delegate adapters from the supplied Moshi once: one for all String
 * fields, one for both PrenatalLink fields and one for the string list. Both directions reuse
 * these adapters. fromJson matches keys through a precompiled options table whose index order
 * drives the when branches. toJson writes the same keys in the same fixed order. Keys, option
 * indices and FAQItem's Json names must be kept in step, or a field silently stops round-tripping.
 */
package org.galmero.physicianfinder.data.model.prenatal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FAQItemJsonAdapter(moshi: Moshi) : JsonAdapter<FAQItem>() {

    /**
     * Index i in this table is what selectName returns for that key, so each name's position must
     * match its numbered branch in fromJson. For example, "Title" is index 19 and
     * "SelectedLinkItems" is index 21. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CardWithCtaHeading",
        "Description", "HTMLCode", "ImageDesktop", "ImageMobile", "InformationContent", "ItemDisplayName",
        "ItemID", "ItemName", "ItemType", "Link1", "LinkLabel1", "Link2", "LinkLabel2",
        "PageForItemDisplayName", "PageForItemID", "ParentID", "ParentPageID", "Subtitle",
        "Title", "VideoID", "SelectedLinkItems")

    /**
     * One instance reads and writes all nineteen String fields, and the last argument names only
     * the first field it serves.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardWithCtaHeading")

    private val prenatalLinkAdapter: JsonAdapter<PrenatalLink?> =
        moshi.adapter(PrenatalLink::class.java, emptySet(), "link1")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter for a
     * string collection rather than one for raw List.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "selectedLinkItems"
    )

    /**
     * Each local starts as null, so a key that is absent from the JSON leaves its field null. If a
     * key occurs twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): FAQItem {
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
        var selectedLinkItems: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Worked case: for {"Title":"A","Extra":5}, selectName returns 19 for Title, so title
            // becomes "A". It returns -1 for Extra, so that name and value are discarded. Every
            // other field stays null.
            when (reader.selectName(options)) {
                0 -> cardWithCtaHeading = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                2 -> htmlCode = stringAdapter.fromJson(reader)
                3 -> desktopImage = stringAdapter.fromJson(reader)
                4 -> mobileImage = stringAdapter.fromJson(reader)
                5 -> informationContent = stringAdapter.fromJson(reader)
                6 -> itemDisplayName = stringAdapter.fromJson(reader)
                7 -> itemID = stringAdapter.fromJson(reader)
                8 -> itemName = stringAdapter.fromJson(reader)
                9 -> itemType = stringAdapter.fromJson(reader)
                10 -> link1 = prenatalLinkAdapter.fromJson(reader)
                11 -> linkLabel1 = stringAdapter.fromJson(reader)
                12 -> link2 = prenatalLinkAdapter.fromJson(reader)
                13 -> linkLabel2 = stringAdapter.fromJson(reader)
                14 -> pageForItemDisplayName = stringAdapter.fromJson(reader)
                15 -> pageForItemID = stringAdapter.fromJson(reader)
                16 -> parentID = stringAdapter.fromJson(reader)
                17 -> parentPageID = stringAdapter.fromJson(reader)
                18 -> subtitle = stringAdapter.fromJson(reader)
                19 -> title = stringAdapter.fromJson(reader)
                20 -> videoID = stringAdapter.fromJson(reader)
                21 -> selectedLinkItems = listAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue. Skipping the value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject fails unless the whole object has been read. The named arguments make the
        // constructor call independent of parameter order, unlike createFromParcel.
        reader.endObject()
        return FAQItem(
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
            videoID = videoID,
            selectedLinkItems = selectedLinkItems
        )
    }

    /**
     * A null value is rejected before anything is written, so callers that may pass null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FAQItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether or not its value is null. A null becomes a JSON null only
        // if the writer serializes nulls; otherwise that name and value are left out.
        writer.beginObject()
        writer.name("CardWithCtaHeading")
        stringAdapter.toJson(writer, value.cardWithCtaHeading)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("HTMLCode")
        stringAdapter.toJson(writer, value.htmlCode)
        writer.name("ImageDesktop")
        stringAdapter.toJson(writer, value.desktopImage)
        writer.name("ImageMobile")
        stringAdapter.toJson(writer, value.mobileImage)
        writer.name("InformationContent")
        stringAdapter.toJson(writer, value.informationContent)
        writer.name("ItemDisplayName")
        stringAdapter.toJson(writer, value.itemDisplayName)
        writer.name("ItemID")
        stringAdapter.toJson(writer, value.itemID)
        writer.name("ItemName")
        stringAdapter.toJson(writer, value.itemName)
        writer.name("ItemType")
        stringAdapter.toJson(writer, value.itemType)
        writer.name("Link1")
        prenatalLinkAdapter.toJson(writer, value.link1)
        writer.name("LinkLabel1")
        stringAdapter.toJson(writer, value.linkLabel1)
        writer.name("Link2")
        prenatalLinkAdapter.toJson(writer, value.link2)
        writer.name("LinkLabel2")
        stringAdapter.toJson(writer, value.linkLabel2)
        writer.name("PageForItemDisplayName")
        stringAdapter.toJson(writer, value.pageForItemDisplayName)
        writer.name("PageForItemID")
        stringAdapter.toJson(writer, value.pageForItemID)
        writer.name("ParentID")
        stringAdapter.toJson(writer, value.parentID)
        writer.name("ParentPageID")
        stringAdapter.toJson(writer, value.parentPageID)
        writer.name("Subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("VideoID")
        stringAdapter.toJson(writer, value.videoID)
        writer.name("SelectedLinkItems")
        listAdapter.toJson(writer, value.selectedLinkItems)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, for logs and debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter("+"FAQItem"+")"
    }
}
