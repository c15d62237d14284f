/*
 * Holds one section's display data (header variants, description, padding, colour and child views)
 * and copies it into and out of an Android Parcel by hand. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order. Each nullable
 * nested object is preceded by a 0/1 presence int, and the child list is preceded by its count.
 * Nested values go through their own writeToParcel and CREATOR, so the records sit inline in one
 * stream. Adding, removing or reordering a field in only one of the two methods shifts every later
 * read.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJSectionUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val descriptionSection: MPJSectionDescriptionUI? = null,
    val headerSection: MPJSectionHeaderUI? = null,
    val headerSectionSmall: MPJSectionHeaderUI? = null,
    val isCollapsible: Boolean = true,
    val padding: MPJUIPadding? = null,
    val sectionBackgroundColor: String? = null,
    val views: List<MPJSectionChildUI> = emptyList(),
    val zOrder: Int = -1
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        // Writes 0 for null; otherwise writes 1 and then the nested object's fields. The reader
        // checks this int to decide whether to call the nested CREATOR at all.
        if (descriptionSection == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            descriptionSection.writeToParcel(parcel,flags)
        }
        if (headerSection == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerSection.writeToParcel(parcel,flags)
        }
        if (headerSectionSmall == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headerSectionSmall.writeToParcel(parcel,flags)
        }
        // The Boolean is stored as an int: true writes 1 and false writes 0. On reading, any
        // nonzero value counts as true.
        parcel.writeInt(if (isCollapsible) 1 else 0)
        if (padding == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            padding.writeToParcel(parcel,flags)
        }
        parcel.writeString(sectionBackgroundColor)
        // The count goes first so the reader knows how many child records follow. For example,
        // three views write 3 and then three child records, while an empty list writes only 0.
        parcel.writeInt(views.size)
        views.forEach { it.writeToParcel(parcel,flags) }
        // zOrder is written last, so it is read only after every child record has been consumed.
        parcel.writeInt(zOrder)
    }

    companion object CREATOR : Parcelable.Creator<MPJSectionUI> {
        override fun createFromParcel(parcel: Parcel): MPJSectionUI {
            val itemId = parcel.readString()
            val uiTag = parcel.readString()
            // Each read must match the write sequence exactly, with the presence int consumed
            // before any nested record.
            val descriptionSection: MPJSectionDescriptionUI? = if (parcel.readInt() == 0){
                null
            } else {
                MPJSectionDescriptionUI.CREATOR.createFromParcel(parcel)
            }
            val headerSection: MPJSectionHeaderUI? = if (parcel.readInt() == 0){
                null
            } else {
                MPJSectionHeaderUI.CREATOR.createFromParcel(parcel)
            }
            val headerSectionSmall: MPJSectionHeaderUI? = if (parcel.readInt() == 0){
                null
            } else {
                MPJSectionHeaderUI.CREATOR.createFromParcel(parcel)
            }
            val isCollapsible: Boolean = parcel.readInt() != 0
            val padding = if (parcel.readInt() == 0){
                null
            } else MPJUIPadding.CREATOR.createFromParcel(parcel)
            val backgroundColor = parcel.readString()
            val viewsSize  = parcel.readInt()
            val views = ArrayList<MPJSectionChildUI>(viewsSize)
            // When viewsSize is 0 the range 1..0 is empty, so an empty list comes back.
            for (c in 1..viewsSize) {
                views.add(MPJSectionChildUI.CREATOR.createFromParcel(parcel))
            }
            val zOrder = parcel.readInt()
            // Every field comes from the parcel, so the constructor defaults are never used on
            // this path.
            return MPJSectionUI(itemId,uiTag,descriptionSection,headerSection,headerSectionSmall,
                isCollapsible,padding,backgroundColor,views,zOrder)
        }

        override fun newArray(size: Int): Array<MPJSectionUI?> {
            return arrayOfNulls(size)
        }
    }
}
