/*
 * Describes one prenatal tab with its name, position, optional video and map marker, and lists of
 * FAQ items and sections. writeToParcel flattens the whole tree into one Parcel by calling each
 * child's writeToParcel in turn. createFromParcel walks the same layout, using an int flag before
 * each optional child and an int count before each list.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.compose.uimodels.map.MarkerUI

data class PrenatalTab constructor(
    val name: String,
    val position: Int,
    val video: VideoUI? = null,
    val map: MarkerUI? = null,
    val faqs: List<QAItemUI> = emptyList(),
    val sections: List<PrenatalSection> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(position)
        // Nullable members are preceded by an int marking their presence
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video.writeToParcel(parcel, flags)
        }
        if (map == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            map.writeToParcel(parcel, flags)
        }
        // Each list is written as a count followed by that many child records, so two FAQs write 2
        // and then two QAItemUI blocks.
        parcel.writeInt(faqs.size)
        faqs.forEach{ it.writeToParcel(parcel, flags) }
        parcel.writeInt(sections.size)
        sections.forEach{ it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrenatalTab> {
        override fun createFromParcel(parcel: Parcel): PrenatalTab {
            return PrenatalTab(
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else VideoUI.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<MarkerUI>().createFromParcel(parcel) else null,
                ArrayList<QAItemUI>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(QAItemUI.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<PrenatalSection>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(PrenatalSection.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PrenatalTab?> {
            return arrayOfNulls(size)
        }
    }

}
