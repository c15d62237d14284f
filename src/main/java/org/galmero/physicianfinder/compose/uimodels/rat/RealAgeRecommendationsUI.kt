/*
 * Carries a list of RealAge recommendations across an Android Parcel by writing the item count and
 * then each RecommendationUI's fields inline, and reading them back in the same order through
 * RecommendationUI.CREATOR.
 */
package org.galmero.physicianfinder.compose.uimodels.rat

import android.os.Parcel
import android.os.Parcelable

data class RealAgeRecommendationsUI(
    val results : List<RecommendationUI>
) : Parcelable{
    class RecommendationsParcelCreator : Parcelable.Creator<RealAgeRecommendationsUI> {
        override fun createFromParcel(parcel: Parcel): RealAgeRecommendationsUI {
            val size = parcel.readInt()
            // Reads exactly size items in sequence, so a count of zero gives back an empty list.
            return RealAgeRecommendationsUI((0 until size).map { RecommendationUI.CREATOR.createFromParcel(parcel) })
        }
        override fun newArray(size: Int): Array<RealAgeRecommendationsUI?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(results.size)
        results.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealAgeRecommendationsUI> = RecommendationsParcelCreator()
    }
}
