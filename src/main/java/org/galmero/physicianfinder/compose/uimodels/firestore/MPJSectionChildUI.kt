/*
 * Holds one child of a section as a set of optional UI parts, two lists and a draw order, and
 * moves it across a Parcel by hand. writeToParcel writes the fields in declaration order, and the
 * private constructor reads them back in the same order through CREATOR. Nested parts serialize
 * themselves through their own writeToParcel and CREATOR, so the whole tree travels in one pass.
 * Any field added, removed or reordered must change both sides in step, or every later read goes
 * out of sync.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJSectionChildUI(
    val itemId: String? = null,
    val uiTag: String? = null,
    val cardLayout: MPJCardContainerUI? = null,
    val comparisonImageAsset: MPJComparisonImageUI? = null,
    val descriptionSection: MPJSectionDescriptionUI? = null,
    val headerSection: MPJSectionHeaderUI? = null,
    val headerSectionSmall: MPJSectionHeaderUI? = null,
    val horizontalList: MPJHorizontalListUI? = null,
    val imageAsset: MPJImageUI? = null,
    val listItems: List<MPJItemsUI> = emptyList(),
    val padding:MPJUIPadding?= null,
    val cta: MPJCtaUI? = null,
    val subSections: List<MPJSubSectionUI> = emptyList(),
    val tabContainer: MPJTabContainerUI? = null,
    val weightChart: MPJWeightChartUI? = null,
    val zOrder: Int = -1
) : Parcelable {

    // Nullable children are preceded by a 0/1 presence flag, lists by their size.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else MPJCardContainerUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJComparisonImageUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJSectionDescriptionUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJSectionHeaderUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJSectionHeaderUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJHorizontalListUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJImageUI.CREATOR.createFromParcel(parcel) },
        parcel.let { p ->
            val size = p.readInt()
            (0 until size).map { MPJItemsUI.CREATOR.createFromParcel(p) }
        },
        parcel.readInt().let { if (it == 0) null else MPJUIPadding.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJCtaUI.CREATOR.createFromParcel(parcel) },
        parcel.let { p ->
            val size = p.readInt()
            (0 until size).map { MPJSubSectionUI.CREATOR.createFromParcel(p) }
        },
        parcel.readInt().let { if (it == 0) null else MPJTabContainerUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MPJWeightChartUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )

    /**
     * The write order here must match the argument order of the private constructor exactly,
     * because Parcel data carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(uiTag)
        // The let/elvis pair writes 1 when the part is present and 0 when it is null. For a null
        // cardLayout, 0 is written and the next line writes nothing, so the reader returns null
        // without consuming any child bytes.
        parcel.writeInt(cardLayout?.let { 1 } ?: 0)
        cardLayout?.writeToParcel(parcel, flags)
        parcel.writeInt(comparisonImageAsset?.let { 1 } ?: 0)
        comparisonImageAsset?.writeToParcel(parcel, flags)
        parcel.writeInt(descriptionSection?.let { 1 } ?: 0)
        descriptionSection?.writeToParcel(parcel, flags)
        parcel.writeInt(headerSection?.let { 1 } ?: 0)
        headerSection?.writeToParcel(parcel, flags)
        // headerSection and headerSectionSmall share a type, so only their position tells them
        // apart; swapping these pairs would swap the two headers on read.
        parcel.writeInt(headerSectionSmall?.let { 1 } ?: 0)
        headerSectionSmall?.writeToParcel(parcel, flags)
        parcel.writeInt(horizontalList?.let { 1 } ?: 0)
        horizontalList?.writeToParcel(parcel, flags)
        parcel.writeInt(imageAsset?.let { 1 } ?: 0)
        imageAsset?.writeToParcel(parcel, flags)
        // The size comes first so the reader knows how many elements follow. An empty list writes
        // only 0 and reads back as an empty list.
        parcel.writeInt(listItems.size)
        listItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(padding?.let { 1 } ?: 0)
        padding?.writeToParcel(parcel, flags)
        parcel.writeInt(cta?.let { 1 } ?: 0)
        cta?.writeToParcel(parcel, flags)
        parcel.writeInt(subSections.size)
        subSections.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tabContainer?.let { 1 } ?: 0)
        tabContainer?.writeToParcel(parcel, flags)
        parcel.writeInt(weightChart?.let { 1 } ?: 0)
        weightChart?.writeToParcel(parcel, flags)
        // zOrder is written last and unconditionally, so the default -1 survives the round trip
        // unchanged.
        parcel.writeInt(zOrder)
    }

    /**
     * Returning 0 declares that no special contents such as file descriptors are present.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPJSectionChildUI> {
            override fun createFromParcel(parcel: Parcel): MPJSectionChildUI = MPJSectionChildUI(parcel)
            // The array starts filled with nulls at the requested size, and the caller fills in
            // the slots.
            override fun newArray(size: Int): Array<MPJSectionChildUI?> = arrayOfNulls(size)
        }
    }
}
