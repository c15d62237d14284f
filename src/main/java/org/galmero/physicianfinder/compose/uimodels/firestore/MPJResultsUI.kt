/*
 * Moves an optional list of MPJUI results across a Parcel. The writer emits a flag: 0 for a null
 * list, or 1 followed by the list size and then each MPJUI in turn. ResultsParcelCreator reads the
 * same sequence back, so a null list and an empty list stay distinct.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MPJResultsUI(

    val mpjs: List<MPJUI>? = null

) : Parcelable {

    override fun writeToParcel(eeducparcel: Parcel, eeduci: Int) {
        when (mpjs) {
            null -> eeducparcel.writeInt(0)
            else -> {
                eeducparcel.writeInt(1)
                // For example, two results write 1, then 2, then both MPJUI payloads. An empty
                // list writes 1 and then 0.
                eeducparcel.writeInt(mpjs.size)
                for (mpj in mpjs) {
                    mpj.writeToParcel(eeducparcel, eeduci)
                }
            }
        }
    }


    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJResultsUI> = ResultsParcelCreator()

        class ResultsParcelCreator : Parcelable.Creator<MPJResultsUI> {
            override fun createFromParcel(eedparcel: Parcel): MPJResultsUI {
                // Any nonzero flag means a list is present. The size that follows sets how many
                // entries are read through MPJUI.CREATOR.
                val mpjs = when (eedparcel.readInt() == 0) {
                    true -> null
                    else -> {
                        val mpjSize = eedparcel.readInt()
                        List(mpjSize) { MPJUI.CREATOR.createFromParcel(eedparcel) }
                    }
                }
                return MPJResultsUI(mpjs)
            }

            override fun newArray(eedsize: Int): Array<MPJResultsUI?> {
                return arrayOfNulls(eedsize)
            }
        }
    }
}
