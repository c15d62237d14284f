/*
 * Parcelable enum of the RealAge test flow's screens, written to a parcel by constant name and
 * restored with valueOf.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import android.os.Parcel
import android.os.Parcelable

enum class RealAgeTestState : Parcelable {
    Loading, Landing, RAT, Results, ResultsList, ResultDetails, Exit;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class RealAgeTestStateCreator : Parcelable.Creator<RealAgeTestState> {
        /**
         * readString()!! throws on a null name and valueOf throws on an unknown one, so the parcel
         * must hold a name written by writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<RealAgeTestState?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealAgeTestState> = RealAgeTestStateCreator()
    }
}
