/*
 * Converts ArticleMatchingItem values to and from a JSON object with 28 capitalised keys, and
 * hands each value to an adapter taken from the Moshi instance passed in. fromJson matches each
 * key by its position in options and keeps one local per property. It clears one bit of mask0 per
 * key it reads, then picks how to build the result from that mask. If every key was seen it calls
 * the primary constructor; otherwise it uses a defaults constructor looked up by reflection and
 * cached in constructorRef. toJson writes every property back under the same keys and in the same
 * order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance holds its own delegate adapters and constructor cache; the Moshi instance is used
 * only here, to resolve those delegates.
 */
class ArticleMatchingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleMatchingItem>() {
    /**
     * The order of these names fixes the index selectName returns, so it must match the when
     * branches in fromJson and the bit each branch clears: index n clears bit n, so ItemID is 0
     * and bit 0x1, and VideoTitle is 27 and bit 0x08000000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ItemID",
        "ArticleCategory", "ArticleCategoryLabel", "ArticleContent", "ArticleImage",
        "ArticleSubTitle", "ArticleTitle", "Author", "AuthorDesignation",
        "ContentTaxonomyTags", "GlobalSearchCard", "ImageDescription", "KeepReadingText",
        "LinkOutText", "PublishDate", "PublishedOnText",
        "RelatedArticleLabel", "ScheduleButton", "ScheduleText", "Tags",
        "TagsLabel", "TestimonialAuthor", "TestimonialQuote", "UpdatedDate",
        "VideoDescription", "VideoLink", "VideoText", "VideoTitle")

    /**
     * One String adapter serves every string property; the third argument is only the field name
     * Moshi reports in errors, so "itemID" does not tie it to that property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "itemID")

    private val articleImageAdapter: JsonAdapter<ArticleImage> = moshi.adapter<ArticleImage>(ArticleImage::class.java, emptySet(), "articleImage")

    /**
     * Built as List<String> through Types and shared by both list properties, ContentTaxonomyTags
     * and Tags.
     */
    private val stringListAdapter: JsonAdapter<List<String?>> = moshi.adapter<List<String?>>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "contentTaxonomyTags")

    private val globalSearchCardAdapter: JsonAdapter<GlobalSearchCard> = moshi.adapter<GlobalSearchCard>(GlobalSearchCard::class.java, emptySet(), "globalSearchCard")

    private val scheduleButtonAdapter: JsonAdapter<ScheduleButton> = moshi.adapter<ScheduleButton>(ScheduleButton::class.java, emptySet(), "scheduleButton")

    // Cached synthetic constructor that applies default values for absent properties
    @Volatile
    private var constructorRef: Constructor<ArticleMatchingItem>? = null

    /**
     * Reads one JSON object into a new ArticleMatchingItem. A key that is absent leaves the
     * property at its declared default. A key that is present sets the property to whatever its
     * delegate returns, null included, because the bit is cleared either way.
     */
    override
    fun fromJson(reader: JsonReader): ArticleMatchingItem {
        // All 32 bits start set; after the loop a bit still set among the low 28 marks a property
        // the JSON did not contain.
        var mask0 = -1
        reader.beginObject()
        // Locals are overwritten on every match, so a key that appears twice keeps the last value
        // read.
        var itemID: String? = null
        var articleCategory: String? = null
        var articleCategoryLabel: String? = null
        var articleContent: String? = null
        var articleImage: ArticleImage? = null
        var articleSubTitle: String? = null
        var articleTitle: String? = null
        var author: String? = null
        var authorDesignation: String? = null
        var contentTaxonomyTags: List<String?>? = null
        var globalSearchCard: GlobalSearchCard? = null
        var imageDescription: String? = null
        var keepReadingText: String? = null
        var linkOutText: String? = null
        var publishDate: String? = null
        var publishedOnText: String? = null
        var relatedArticleLabel: String? = null
        var scheduleButton: ScheduleButton? = null
        var scheduleText: String? = null
        var tags: List<String?>? = null
        var tagsLabel: String? = null
        var testimonialAuthor: String? = null
        var testimonialQuote: String? = null
        var updatedDate: String? = null
        var videoDescription: String? = null
        var videoLink: String? = null
        var videoText: String? = null
        var videoTitle: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Example: reading ItemID turns mask0 from -1 (0xFFFFFFFF) into -2
                    // (0xFFFFFFFE).
                    itemID = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    articleCategory = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    articleCategoryLabel = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    articleContent = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    articleImage = articleImageAdapter.fromJson(reader); mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    articleSubTitle = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    articleTitle = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    author = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    authorDesignation = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    contentTaxonomyTags = stringListAdapter.fromJson(reader); mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    globalSearchCard = globalSearchCardAdapter.fromJson(reader); mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    imageDescription = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    keepReadingText = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    linkOutText = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    publishDate = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    publishedOnText = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    relatedArticleLabel = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    scheduleButton = scheduleButtonAdapter.fromJson(reader); mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    scheduleText = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    tags = stringListAdapter.fromJson(reader); mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    tagsLabel = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    testimonialAuthor = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    testimonialQuote = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    updatedDate = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    videoDescription = stringAdapter.fromJson(reader); mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    videoLink = stringAdapter.fromJson(reader); mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    videoText = stringAdapter.fromJson(reader); mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    videoTitle = stringAdapter.fromJson(reader); mask0 = mask0 and 0x08000000.inv()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
        // All 28 properties were present: use the primary constructor directly
        return if (mask0 == -268435456) {
            // -268435456 is 0xF0000000: only the 4 unused high bits remain set, which happens
            // exactly when all 28 low bits were cleared.
            ArticleMatchingItem(itemID = itemID, articleCategory = articleCategory, articleCategoryLabel = articleCategoryLabel, articleContent = articleContent, articleImage = articleImage, articleSubTitle = articleSubTitle, articleTitle = articleTitle, author = author, authorDesignation = authorDesignation, contentTaxonomyTags = contentTaxonomyTags, globalSearchCard = globalSearchCard, imageDescription = imageDescription, keepReadingText = keepReadingText, linkOutText = linkOutText, publishDate = publishDate, publishedOnText = publishedOnText, relatedArticleLabel = relatedArticleLabel, scheduleButton = scheduleButton, scheduleText = scheduleText, tags = tags, tagsLabel = tagsLabel, testimonialAuthor = testimonialAuthor, testimonialQuote = testimonialQuote, updatedDate = updatedDate, videoDescription = videoDescription, videoLink = videoLink, videoText = videoText, videoTitle = videoTitle
            )
        } else {
            // The field is read once into a local so the null check and the use see the same
            // reference even if another thread stores one meanwhile.
            val localConstructor = constructorRef
            // The lookup asks for the 28 property types in declaration order, then an int mask and
            // the marker type, which is the extra constructor Kotlin emits for default arguments.
            // Its parameter list must stay in step with ArticleMatchingItem's property order and
            // types.
            val constructor : Constructor<ArticleMatchingItem> =
                    localConstructor ?: ArticleMatchingItem::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java, ArticleImage::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, MutableList::class.java,
                        GlobalSearchCard::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java,  String::class.java, ScheduleButton::class.java,  String::class.java, MutableList::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored after the first lookup; two threads arriving together may each
                        // perform the lookup, and both obtain the same constructor.
                        constructorRef = it
                    }
            // mask0 is passed unchanged: for each set bit the defaults constructor ignores the
            // argument at that position and uses the declared default. Example: with only ItemID
            // present mask0 is -2, so the other 27 properties take defaults. The trailing null
            // fills the marker parameter.
            constructor.newInstance(itemID, articleCategory, articleCategoryLabel, articleContent, articleImage, articleSubTitle,
                articleTitle, author, authorDesignation, contentTaxonomyTags, globalSearchCard, imageDescription,
                keepReadingText, linkOutText, publishDate,  publishedOnText, relatedArticleLabel, scheduleButton, scheduleText, tags,
                tagsLabel, testimonialAuthor,  testimonialQuote,  updatedDate, videoDescription, videoLink, videoText,
                videoTitle,  mask0,  null)

        }
    }

    /**
     * Writes every property, null or not, so the output always carries all 28 keys, in the same
     * order as options.
     */
    override
    fun toJson(writer: JsonWriter, value: ArticleMatchingItem?) {
        // A null item is rejected instead of being written as JSON null; the nullSafe wrapper
        // named in the message handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ItemID")
        stringAdapter.toJson(writer, value.itemID)
        writer.name("ArticleCategory")
        stringAdapter.toJson(writer, value.articleCategory)
        writer.name("ArticleCategoryLabel")
        stringAdapter.toJson(writer, value.articleCategoryLabel)
        writer.name("ArticleContent")
        stringAdapter.toJson(writer, value.articleContent)
        writer.name("ArticleImage")
        articleImageAdapter.toJson(writer, value.articleImage)
        writer.name("ArticleSubTitle")
        stringAdapter.toJson(writer, value.articleSubTitle)
        writer.name("ArticleTitle")
        stringAdapter.toJson(writer, value.articleTitle)
        writer.name("Author")
        stringAdapter.toJson(writer, value.author)
        writer.name("AuthorDesignation")
        stringAdapter.toJson(writer, value.authorDesignation)
        writer.name("ContentTaxonomyTags")
        stringListAdapter.toJson(writer, value.contentTaxonomyTags)
        writer.name("GlobalSearchCard")
        globalSearchCardAdapter.toJson(writer, value.globalSearchCard)
        writer.name("ImageDescription")
        stringAdapter.toJson(writer, value.imageDescription)
        writer.name("KeepReadingText")
        stringAdapter.toJson(writer, value.keepReadingText)
        writer.name("LinkOutText")
        stringAdapter.toJson(writer, value.linkOutText)
        writer.name("PublishDate")
        stringAdapter.toJson(writer, value.publishDate)
        writer.name("PublishedOnText")
        stringAdapter.toJson(writer, value.publishedOnText)
        writer.name("RelatedArticleLabel")
        stringAdapter.toJson(writer, value.relatedArticleLabel)
        writer.name("ScheduleButton")
        scheduleButtonAdapter.toJson(writer, value.scheduleButton)
        writer.name("ScheduleText")
        stringAdapter.toJson(writer, value.scheduleText)
        writer.name("Tags")
        stringListAdapter.toJson(writer, value.tags)
        writer.name("TagsLabel")
        stringAdapter.toJson(writer, value.tagsLabel)
        writer.name("TestimonialAuthor")
        stringAdapter.toJson(writer, value.testimonialAuthor)
        writer.name("TestimonialQuote")
        stringAdapter.toJson(writer, value.testimonialQuote)
        writer.name("UpdatedDate")
        stringAdapter.toJson(writer, value.updatedDate)
        writer.name("VideoDescription")
        stringAdapter.toJson(writer, value.videoDescription)
        writer.name("VideoLink")
        stringAdapter.toJson(writer, value.videoLink)
        writer.name("VideoText")
        stringAdapter.toJson(writer, value.videoText)
        writer.name("VideoTitle")
        stringAdapter.toJson(writer, value.videoTitle)
        writer.endObject()
    }

    /**
     * 41 is only the builder's starting capacity and does not limit the text.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ArticleMatchingItem")
            append(')')
        }
    }
}
