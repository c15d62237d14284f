/*
 * Holds one prenatal care response item, whose content list, location, page, videos and FAQs are
 * all nullable and default to null, and lets it pass between Android components as a Parcelable.
 * Moshi maps the capitalised JSON keys onto these properties. writeToParcel and createFromParcel
 * form a matched pair: the reader consumes flags, sizes and nested objects in exactly the order
 * the writer produced them.
 */
package org.galmero.physicianfinder.data.model.prenatal

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrenatalCareResponseItem(
    @Json(name = "Content")
    val content: List<PrenatalContent>? = null,
    
    @Json(name = "Location")
    val location: PrenatalLocation? = null,
    
    @Json(name = "Page")
    val page: PrenatalPage? = null,
    
    @Json(name = "Videos")
    val videos: List<PrenatalVideo>? = null,

    @Json(name = "FAQs")
    val faqs: List<FAQItem>? = null
) : Parcelable {
    // Parcelable implementation: each nullable value is preceded by a 0/1 presence flag,
    // lists additionally by their size
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val contentList = content
        if (contentList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list still writes flag 1 and size 0, so it comes back as an empty list, not
            // null. For example, two items write 1, then 2, then each item's own fields.
            dest.writeInt(contentList.size)
            for (item in contentList) {
                // Items are written back to back with no per-item flag, so createFromParcel must
                // read exactly size items with the matching creator.
                item.writeToParcel(dest, flags)
            }
        }
        val locationValue = location
        if (locationValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            locationValue.writeToParcel(dest, flags)
        }
        val pageValue = page
        if (pageValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pageValue.writeToParcel(dest, flags)
        }
        val videoList = videos
        if (videoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoList.size)
            for (video in videoList) {
                video.writeToParcel(dest, flags)
            }
        }
        val faqList = faqs
        if (faqList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(faqList.size)
            for (item in faqList) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrenatalCareResponseItem> {
        override fun createFromParcel(parcel: Parcel): PrenatalCareResponseItem {
            var content: ArrayList<PrenatalContent>? = null
            // Reads follow the write order Content, Location, Page, Videos, FAQs. Reordering
            // either side shifts every later read onto the wrong values.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The size read from the parcel pre-sizes the list. A 0 flag leaves content null,
                // which is kept distinct from an empty list.
                content = ArrayList(size)
                for (i in 0 until size) {
                    content.add(PrenatalContent.CREATOR.createFromParcel(parcel))
                }
            }
            val location = if (parcel.readInt() == 0) null else PrenatalLocation.CREATOR.createFromParcel(parcel)
            // Page and videos get their creator through kotlinx.parcelize's parcelableCreator
            // instead of a direct CREATOR reference.
            val page = if (parcel.readInt() == 0) null else parcelableCreator<PrenatalPage>().createFromParcel(parcel)
            var videos: ArrayList<PrenatalVideo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                videos = ArrayList(size)
                for (i in 0 until size) {
                    videos.add(parcelableCreator<PrenatalVideo>().createFromParcel(parcel))
                }
            }
            var faqs: ArrayList<FAQItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                faqs = ArrayList(size)
                for (i in 0 until size) {
                    faqs.add(FAQItem.CREATOR.createFromParcel(parcel))
                }
            }
            // The rebuilt object holds new ArrayList instances, not the lists that were written.
            return PrenatalCareResponseItem(
                content = content,
                location = location,
                page = page,
                videos = videos,
                faqs = faqs
            )
        }

        override fun newArray(size: Int): Array<PrenatalCareResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
