/*
 * Models one article entry decoded from JSON by Moshi, with each Kotlin property mapped to a
 * capitalised JSON key. It also implements Parcelable by hand so it can travel in Android bundles
 * and intents. writeToParcel and CREATOR.createFromParcel form one protocol: the write side emits
 * values in a fixed order, and the read side consumes them positionally in that same order. Nested
 * objects are nullable, so each is written behind a presence flag.
 */
package org.galmero.physicianfinder.data.model.apidata

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. Every property is nullable and defaults to null, so a
 * missing key leaves that property null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class ArticleMatchingItem(
    @Json(name = "ItemID") val itemID: String? = null,
    @Json(name = "ArticleCategory") val articleCategory: String? = null,
    @Json(name = "ArticleCategoryLabel") val articleCategoryLabel: String? = null,
    @Json(name = "ArticleContent") val articleContent: String? = null,
    @Json(name = "ArticleImage") val articleImage: ArticleImage? = null,
    @Json(name = "ArticleSubTitle") val articleSubTitle: String? = null,
    @Json(name = "ArticleTitle") val articleTitle: String? = null,
    @Json(name = "Author") val author: String? = null,
    @Json(name = "AuthorDesignation") val authorDesignation: String? = null,
    @Json(name = "ContentTaxonomyTags") val contentTaxonomyTags: List<String?>? = null,
    @Json(name = "GlobalSearchCard") val globalSearchCard: GlobalSearchCard? = null,
    @Json(name = "ImageDescription") val imageDescription: String? = null,
    @Json(name = "KeepReadingText") val keepReadingText: String? = null,
    @Json(name = "LinkOutText") val linkOutText: String? = null,
    @Json(name = "PublishDate") val publishDate: String? = null,
    @Json(name = "PublishedOnText") val publishedOnText: String? = null,
    @Json(name = "RelatedArticleLabel") val relatedArticleLabel: String? = null,
    @Json(name = "ScheduleButton") val scheduleButton: ScheduleButton? = null,
    @Json(name = "ScheduleText") val scheduleText: String? = null,
    @Json(name = "Tags") val tags: List<String?>? = null,
    @Json(name = "TagsLabel") val tagsLabel: String? = null,
    @Json(name = "TestimonialAuthor") val testimonialAuthor: String? = null,
    @Json(name = "TestimonialQuote") val testimonialQuote: String? = null,
    @Json(name = "UpdatedDate") val updatedDate: String? = null,
    @Json(name = "VideoDescription") val videoDescription: String? = null,
    @Json(name = "VideoLink") val videoLink: String? = null,
    @Json(name = "VideoText") val videoText: String? = null,
    @Json(name = "VideoTitle") val videoTitle: String? = null
): Parcelable {

    // Fields are written in primary-constructor order because createFromParcel reads them back
    // positionally. Adding, removing or reordering a property needs the same change at the same
    // position in both methods, or every later value is read from the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemID)
        parcel.writeString(articleCategory)
        parcel.writeString(articleCategoryLabel)
        parcel.writeString(articleContent)
        // Nested parcelables are written as a 0/1 presence flag followed by their contents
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
        // writeStringList records a null list as length -1, which createStringArrayList turns back
        // into null. A null list and an empty list therefore stay distinct, and null elements come
        // back as null strings.
        parcel.writeStringList(contentTaxonomyTags)
        if (globalSearchCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passing the caller's flags on lets the nested object write itself under the same
            // context as this one.
            globalSearchCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageDescription)
        parcel.writeString(keepReadingText)
        parcel.writeString(linkOutText)
        parcel.writeString(publishDate)
        parcel.writeString(publishedOnText)
        parcel.writeString(relatedArticleLabel)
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

    // Returns 0, declaring no special objects such as file descriptors among this object's
    // contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when unparcelling.
    companion object CREATOR : Parcelable.Creator<ArticleMatchingItem> {
        override fun createFromParcel(parcel: Parcel): ArticleMatchingItem {
            // Reads mirror the write order exactly. For example, the fifth value is the
            // articleImage flag: if it is 0, no image bytes are consumed and the next readString
            // yields articleSubTitle. The scheduleButton slot obtains its creator through
            // parcelize's parcelableCreator and tests != 0 rather than == 0, which gives the same
            // result as the other flags.
            return ArticleMatchingItem(
                parcel.readString(),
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
            )
        }

        /**
         * The framework uses this to build typed arrays while unparcelling. Every slot starts as
         * null until it is filled.
         */
        override fun newArray(size: Int): Array<ArticleMatchingItem?> {
            return arrayOfNulls(size)
        }
    }
}
