/*
 * Models one article search result that Moshi reads from JSON keyed by capitalized names and that
 * Android passes between components as a Parcelable. writeToParcel emits the 28 properties in
 * declaration order, and the parcel constructor reads them back in exactly that order, so the two
 * must be edited together whenever a property is added, removed or moved. Strings and string lists
 * go straight into the parcel, while the three nested objects sit behind the flag the constructor
 * checks. The CREATOR companion rebuilds instances by delegating to that constructor.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.ArticleImage
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard
import org.galmero.physicianfinder.data.model.apidata.ScheduleButton

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its property null
 * instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class ArticlesMatchingItem(
    @param:Json(name = "ArticleCategory")
    val articleCategory: String? = null,
    @param:Json(name = "ArticleCategoryLabel")
    val articleCategoryLabel: String? = null,
    @param:Json(name = "ArticleContent")
    val articleContent: String? = null,
    @param:Json(name = "ArticleImage")
    val articleImage: ArticleImage? = null,
    @param:Json(name = "ArticleSubTitle")
    val articleSubTitle: String? = null,
    @param:Json(name = "ArticleTitle")
    val articleTitle: String? = null,
    @param:Json(name = "Author")
    val author: String? = null,
    @param:Json(name = "AuthorDesignation")
    val authorDesignation: String? = null,
    @param:Json(name = "ContentTaxonomyTags")
    val contentTaxonomyTags: List<String>? = null,
    @param:Json(name = "GlobalSearchCard")
    val globalSearchCard: GlobalSearchCard? = null,
    @param:Json(name = "ImageDescription")
    val imageDescription: String? = null,
    @param:Json(name = "ItemID")
    val itemID: String? = null,
    @param:Json(name = "KeepReadingText")
    val keepReadingText: String? = null,
    @param:Json(name = "LinkOutText")
    val linkOutText: String? = null,
    @param:Json(name = "PublishDate")
    val publishDate: String? = null,
    @param:Json(name = "PublishedOnText")
    val publishedOnText: String? = null,
    @param:Json(name = "RelatedArticleLabel")
    val relatedArticleLabel: String? = null,
    @param:Json(name = "ScheduleButton")
    val scheduleButton: ScheduleButton? = null,
    @param:Json(name = "ScheduleText")
    val scheduleText: String? = null,
    @param:Json(name = "Tags")
    val tags: List<String>? = null,
    @param:Json(name = "TagsLabel")
    val tagsLabel: String? = null,
    @param:Json(name = "TestimonialAuthor")
    val testimonialAuthor: String? = null,
    @param:Json(name = "TestimonialQuote")
    val testimonialQuote: String? = null,
    @param:Json(name = "UpdatedDate")
    val updatedDate: String? = null,
    @param:Json(name = "VideoDescription")
    val videoDescription: String? = null,
    @param:Json(name = "VideoLink")
    val videoLink: String? = null,
    @param:Json(name = "VideoText")
    val videoText: String? = null,
    @param:Json(name = "VideoTitle")
    val videoTitle: String? = null
) : Parcelable {
    // Nested parcelables are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArticleImage.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else GlobalSearchCard.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<ScheduleButton>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Order here is the wire format: the reader is purely positional, so swapping two writeString
    // calls silently puts text into the wrong properties, and a misplaced flag misaligns every
    // read after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleCategory)
        parcel.writeString(articleCategoryLabel)
        parcel.writeString(articleContent)
        // For a missing image only the int 0 is written; for example, a null image followed by
        // subtitle "A" yields 0 then "A", and the reader, seeing 0, goes straight to reading the
        // subtitle.
        if (articleImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            articleImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(articleSubTitle)
        parcel.writeString(articleTitle)
        parcel.writeString(author)
        parcel.writeString(authorDesignation)
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList on the read side restores that distinction.
        parcel.writeStringList(contentTaxonomyTags)
        if (globalSearchCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            globalSearchCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageDescription)
        parcel.writeString(itemID)
        parcel.writeString(keepReadingText)
        parcel.writeString(linkOutText)
        parcel.writeString(publishDate)
        parcel.writeString(publishedOnText)
        parcel.writeString(relatedArticleLabel)
        // The reader obtains this object's creator through parcelableCreator rather than
        // ScheduleButton.CREATOR, but it consumes the same flag-then-body layout written here.
        if (scheduleButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scheduleButton.writeToParcel(parcel, flags)
        }
        parcel.writeString(scheduleText)
        parcel.writeStringList(tags)
        parcel.writeString(tagsLabel)
        parcel.writeString(testimonialAuthor)
        parcel.writeString(testimonialQuote)
        parcel.writeString(updatedDate)
        parcel.writeString(videoDescription)
        parcel.writeString(videoLink)
        parcel.writeString(videoText)
        parcel.writeString(videoTitle)
    }

    // Returns 0 unconditionally, declaring no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so that it is exposed as the static field the Parcelable contract requires for
    // the framework and other classes to find.
    companion object CREATOR : Parcelable.Creator<ArticlesMatchingItem> {
        /**
         * Delegates to the secondary constructor, which expects the parcel to be positioned at
         * this object's first string.
         */
        override fun createFromParcel(parcel: Parcel): ArticlesMatchingItem {
            return ArticlesMatchingItem(parcel)
        }

        /**
         * Supplies an array of nulls for the framework to fill when unparceling arrays of this
         * type; size 3 gives three null slots.
         */
        override fun newArray(size: Int): Array<ArticlesMatchingItem?> {
            return arrayOfNulls(size)
        }
    }
}
