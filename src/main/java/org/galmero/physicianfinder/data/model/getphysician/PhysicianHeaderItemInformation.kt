/*
 * Carries seven optional header values, six strings and a list of VideoItems, read from JSON under
 * the same key names and sent through Android Parcels. writeToParcel and CREATOR.createFromParcel
 * are a pair: the reader takes values back in exactly the order the writer put them, so a new
 * field must go in at the same place in both.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.VideoItems

/**
 * Every property defaults to null, so a JSON object missing any key still builds, and
 * PhysicianHeaderItemInformationJsonAdapter relies on those defaults.
 */
@JsonClass(generateAdapter = true)
data class PhysicianHeaderItemInformation(
    @Json(name = "bookAppointmentText")
    val bookAppointmentText: String? = null,
    @Json(name = "externaltarget")
    val externaltarget: String? = null,
    @Json(name = "videoUrl")
    val videoUrl: String? = null,
    @Json(name = "galmeroBadge")
    val galmeroBadge: String? = null,
    @Json(name = "galmeroBadgeTitle")
    val galmeroBadgeTitle: String? = null,
    @Json(name = "galmeroTitle")
    val galmeroTitle: String? = null,
    @Json(name = "videoItems")
    val videoItems: List<VideoItems>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bookAppointmentText)
        writeString(externaltarget)
        writeString(videoUrl)
        writeString(galmeroBadge)
        writeString(galmeroBadgeTitle)
        writeString(galmeroTitle)
        // A leading 0 or 1 marks whether the list exists, which keeps null and empty apart: null
        // writes just 0, an empty list writes 1 then 0, and two items write 1, 2, then each item's
        // own fields.
        if (videoItems == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(videoItems.size)
            for (i in videoItems) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicianHeaderItemInformation> = object :
            Parcelable.Creator<PhysicianHeaderItemInformation> {
            // Reads the six strings, then the presence flag; only when the flag is nonzero does it
            // read a count and build that many items with VideoItems.CREATOR.
            override fun createFromParcel(source: Parcel): PhysicianHeaderItemInformation {
                return PhysicianHeaderItemInformation(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt().let { count ->
                        ArrayList<VideoItems>(count).apply {
                            repeat(count) { add(VideoItems.CREATOR.createFromParcel(source)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PhysicianHeaderItemInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
