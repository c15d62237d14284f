/*
 * Converts JSON objects with capitalised keys such as "ArticleCategory" into ArticlesMatchingItem
 * instances through Moshi, and converts them back. On read, each key is matched against the
 * options table and its value goes to one of five nested adapters. Each matched key also clears
 * its bit in an int mask, and unknown keys are skipped. If every key was seen, the primary
 * constructor builds the item; otherwise a defaults constructor is found by reflection, called
 * with the mask, and cached in constructorRef. On write, all 28 keys are emitted in one fixed
 * order.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.ArticleImage
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard
import org.galmero.physicianfinder.data.model.apidata.ScheduleButton

/**
 * JSON (de)serialization adapter for the `ArticlesMatchingItem` class.
 *
 * The `ArticlesMatchingItemJsonAdapter` converts JSON data into instances of the
 * `ArticlesMatchingItem` class and vice versa. It extends Moshi's `JsonAdapter`.
 *
 * The class implements the following functionalities:
 *
 * - `fromJson(reader: JsonReader): ArticlesMatchingItem?`: Deserializes a JSON object into an `ArticlesMatchingItem`.
 *   It reads the JSON key-value pairs and maps them to the appropriate properties of the `ArticlesMatchingItem` instance.
 *   Properties missing from the JSON take the constructor defaults.
 *
 * - `toJson(writer: JsonWriter, value: ArticlesMatchingItem?)`: Serializes an `ArticlesMatchingItem` into its JSON representation.
 *   It writes the properties of the `ArticlesMatchingItem` instance to the corresponding JSON keys.
 *
 * - `toString(): String`: Returns a string representation of this adapter for debugging purposes.
 *
 * Fields in this adapter include:
 *
 * - `stringAdapter`: A `JsonAdapter` for String properties.
 * - `articleImageAdapter`: A `JsonAdapter` for `ArticleImage`.
 * - `stringListAdapter`: A `JsonAdapter` for lists of strings.
 * - `globalSearchCardAdapter`: A `JsonAdapter` for `GlobalSearchCard`.
 * - `scheduleButtonAdapter`: A `JsonAdapter` for `ScheduleButton`.
 */
class ArticlesMatchingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticlesMatchingItem>() {

    @Volatile
    private var constructorRef: Constructor<ArticlesMatchingItem>? = null

    /**
     * The position of each name here is the index selectName returns, so it must agree with the
     * when branches in fromJson and with the mask bit each branch clears (index n clears bit 2^n).
     * Reordering or inserting a name means renumbering both. Matching is exact, so "itemID" or
     * "ItemId" would not hit index 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ArticleCategory",
        "ArticleCategoryLabel",
        "ArticleContent",
        "ArticleImage",
        "ArticleSubTitle",
        "ArticleTitle",
        "Author",
        "AuthorDesignation",
        "ContentTaxonomyTags",
        "GlobalSearchCard",
        "ImageDescription",
        "ItemID",
        "KeepReadingText",
        "LinkOutText",
        "PublishDate",
        "PublishedOnText",
        "RelatedArticleLabel",
        "ScheduleButton",
        "ScheduleText",
        "Tags",
        "TagsLabel",
        "TestimonialAuthor",
        "TestimonialQuote",
        "UpdatedDate",
        "VideoDescription",
        "VideoLink",
        "VideoText",
        "VideoTitle"
    )

    /**
     * Moshi's adapters from moshi.adapter(...) pass JSON null through as null, which is why these
     * are typed nullable. The name given is only the first property using it; every plain String
     * property of the item is read and written through this one instance.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "articleCategory")
    private val articleImageAdapter: JsonAdapter<ArticleImage?> = moshi.adapter(ArticleImage::class.java, emptySet(), "articleImage")
    /**
     * Built from the parameterized type List<String>, so each element is read as a String. Both
     * ContentTaxonomyTags and Tags share it.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contentTaxonomyTags")
    private val globalSearchCardAdapter: JsonAdapter<GlobalSearchCard?> = moshi.adapter(GlobalSearchCard::class.java, emptySet(), "globalSearchCard")
    private val scheduleButtonAdapter: JsonAdapter<ScheduleButton?> = moshi.adapter(ScheduleButton::class.java, emptySet(), "scheduleButton")

    /**
     * Returns a fixed label for debugging; 42 is only the builder's initial capacity, not a length
     * limit.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ArticlesMatchingItem")
            append(')')
        }
    }

    /**
     * Expects the reader to be positioned at an object start; beginObject throws for any other
     * token, including a JSON null, so nullable reading needs nullSafe() around this adapter. The
     * loop fills locals, and the mask decides which constructor builds the result.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): ArticlesMatchingItem? {
        reader.beginObject()
        // Every local starts as null. A key that never appears therefore leaves its local null,
        // but its mask bit stays set, so the constructor default is used instead of that null.
        var articleCategory: String? = null
        var articleCategoryLabel: String? = null
        var articleContent: String? = null
        var articleImage: ArticleImage? = null
        var articleSubTitle: String? = null
        var articleTitle: String? = null
        var author: String? = null
        var authorDesignation: String? = null
        var contentTaxonomyTags: List<String>? = null
        var globalSearchCard: GlobalSearchCard? = null
        var imageDescription: String? = null
        var itemId: String? = null
        var keepReadingText: String? = null
        var linkOutText: String? = null
        var publishDate: String? = null
        var publishedOnText: String? = null
        var relatedArticleLabel: String? = null
        var scheduleButton: ScheduleButton? = null
        var scheduleText: String? = null
        var tags: List<String>? = null
        var tagsLabel: String? = null
        var testimonialAuthor: String? = null
        var testimonialQuote: String? = null
        var updatedDate: String? = null
        var videoDescription: String? = null
        var videoLink: String? = null
        var videoText: String? = null
        var videoTitle: String? = null

        // One bit per constructor parameter; a bit is cleared once its property has been read,
        // the bits still set select the constructor defaults.
        var mask = -1

        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one and clears the same bit again, which changes nothing.
        while (reader.hasNext()) {
            // selectName consumes the name when it matches an option and returns its index. On no
            // match it returns -1 and leaves the name unread, which is why the -1 branch must skip
            // the name before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops the unknown key and its whole value, including nested objects or
                    // arrays, so the next loop turn starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch follows the same two steps: read the value with the property's
                // adapter, then clear the property's bit. An explicit JSON null still clears the
                // bit, so it overrides a non-null constructor default with null.
                0 -> {
                    articleCategory = stringAdapter.fromJson(reader)
                    // Clearing bit 0: 1.inv() is all ones except the lowest bit, so -1 and 1.inv()
                    // gives -2. After index 27 clears 134217728 (2^27), all 28 low bits are zero.
                    mask = mask and 1.inv()
                }
                1 -> {
                    articleCategoryLabel = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    articleContent = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // The nested adapter consumes the entire ArticleImage object, so the reader is
                    // back at the next key of this object afterwards.
                    articleImage = articleImageAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    articleSubTitle = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    articleTitle = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    author = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    authorDesignation = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    contentTaxonomyTags = stringListAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    globalSearchCard = globalSearchCardAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    imageDescription = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    itemId = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    keepReadingText = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    linkOutText = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    publishDate = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    publishedOnText = stringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    relatedArticleLabel = stringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    scheduleButton = scheduleButtonAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    scheduleText = stringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    tags = stringListAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    tagsLabel = stringAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    testimonialAuthor = stringAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    testimonialQuote = stringAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    updatedDate = stringAdapter.fromJson(reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    videoDescription = stringAdapter.fromJson(reader)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    videoLink = stringAdapter.fromJson(reader)
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    videoText = stringAdapter.fromJson(reader)
                    mask = mask and 67108864.inv()
                }
                27 -> {
                    videoTitle = stringAdapter.fromJson(reader)
                    mask = mask and 134217728.inv()
                }
            }
        }

        // Consumes the closing brace so the caller's reader is left positioned after this object.
        reader.endObject()

        // -268435456 is -1 with its low 28 bits cleared, which means every key was seen. If only
        // "ArticleCategory" was missing, bit 0 would still be set, the mask would be -268435455,
        // and the else branch would run.
        return if (mask == -268435456) {
            ArticlesMatchingItem(
                articleCategory = articleCategory,
                articleCategoryLabel = articleCategoryLabel,
                articleContent = articleContent,
                articleImage = articleImage,
                articleSubTitle = articleSubTitle,
                articleTitle = articleTitle,
                author = author,
                authorDesignation = authorDesignation,
                contentTaxonomyTags = contentTaxonomyTags,
                globalSearchCard = globalSearchCard,
                imageDescription = imageDescription,
                itemID = itemId,
                keepReadingText = keepReadingText,
                linkOutText = linkOutText,
                publishDate = publishDate,
                publishedOnText = publishedOnText,
                relatedArticleLabel = relatedArticleLabel,
                scheduleButton = scheduleButton,
                scheduleText = scheduleText,
                tags = tags,
                tagsLabel = tagsLabel,
                testimonialAuthor = testimonialAuthor,
                testimonialQuote = testimonialQuote,
                updatedDate = updatedDate,
                videoDescription = videoDescription,
                videoLink = videoLink,
                videoText = videoText,
                videoTitle = videoTitle
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask.
            val constructor = this.constructorRef ?: ArticlesMatchingItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ArticleImage::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                GlobalSearchCard::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ScheduleButton::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The values go in the declared parameter order, followed by the mask and a null
            // marker. For each bit still set in the mask, Kotlin's defaults constructor ignores
            // the passed value and uses the parameter's default instead. One int is enough because
            // there are 28 parameters.
            constructor.newInstance(
                articleCategory,
                articleCategoryLabel,
                articleContent,
                articleImage,
                articleSubTitle,
                articleTitle,
                author,
                authorDesignation,
                contentTaxonomyTags,
                globalSearchCard,
                imageDescription,
                itemId,
                keepReadingText,
                linkOutText,
                publishDate,
                publishedOnText,
                relatedArticleLabel,
                scheduleButton,
                scheduleText,
                tags,
                tagsLabel,
                testimonialAuthor,
                testimonialQuote,
                updatedDate,
                videoDescription,
                videoLink,
                videoText,
                videoTitle,
                mask,
                null
            )
        }
    }

    /**
     * Accepts only non-null items and throws NullPointerException for null, leaving null handling
     * to a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ArticlesMatchingItem?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every one of the 28 names is written in the same order as the options table. A null
        // property is handed to its nested adapter, which writes a JSON null; whether that key
        // then appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("ArticleCategory")
        stringAdapter.toJson(writer, value_.articleCategory)

        writer.name("ArticleCategoryLabel")
        stringAdapter.toJson(writer, value_.articleCategoryLabel)

        writer.name("ArticleContent")
        stringAdapter.toJson(writer, value_.articleContent)

        writer.name("ArticleImage")
        articleImageAdapter.toJson(writer, value_.articleImage)

        writer.name("ArticleSubTitle")
        stringAdapter.toJson(writer, value_.articleSubTitle)

        writer.name("ArticleTitle")
        stringAdapter.toJson(writer, value_.articleTitle)

        writer.name("Author")
        stringAdapter.toJson(writer, value_.author)

        writer.name("AuthorDesignation")
        stringAdapter.toJson(writer, value_.authorDesignation)

        writer.name("ContentTaxonomyTags")
        stringListAdapter.toJson(writer, value_.contentTaxonomyTags)

        writer.name("GlobalSearchCard")
        globalSearchCardAdapter.toJson(writer, value_.globalSearchCard)

        writer.name("ImageDescription")
        stringAdapter.toJson(writer, value_.imageDescription)

        writer.name("ItemID")
        // The property is itemID here, while fromJson reads into the local itemId and passes it as
        // itemID, so both directions meet the same JSON key "ItemID".
        stringAdapter.toJson(writer, value_.itemID)

        writer.name("KeepReadingText")
        stringAdapter.toJson(writer, value_.keepReadingText)

        writer.name("LinkOutText")
        stringAdapter.toJson(writer, value_.linkOutText)

        writer.name("PublishDate")
        stringAdapter.toJson(writer, value_.publishDate)

        writer.name("PublishedOnText")
        stringAdapter.toJson(writer, value_.publishedOnText)

        writer.name("RelatedArticleLabel")
        stringAdapter.toJson(writer, value_.relatedArticleLabel)

        writer.name("ScheduleButton")
        scheduleButtonAdapter.toJson(writer, value_.scheduleButton)

        writer.name("ScheduleText")
        stringAdapter.toJson(writer, value_.scheduleText)

        writer.name("Tags")
        stringListAdapter.toJson(writer, value_.tags)

        writer.name("TagsLabel")
        stringAdapter.toJson(writer, value_.tagsLabel)

        writer.name("TestimonialAuthor")
        stringAdapter.toJson(writer, value_.testimonialAuthor)

        writer.name("TestimonialQuote")
        stringAdapter.toJson(writer, value_.testimonialQuote)

        writer.name("UpdatedDate")
        stringAdapter.toJson(writer, value_.updatedDate)

        writer.name("VideoDescription")
        stringAdapter.toJson(writer, value_.videoDescription)

        writer.name("VideoLink")
        stringAdapter.toJson(writer, value_.videoLink)

        writer.name("VideoText")
        stringAdapter.toJson(writer, value_.videoText)

        writer.name("VideoTitle")
        stringAdapter.toJson(writer, value_.videoTitle)

        writer.endObject()
    }
}
