/*
 * Lists the ways a dialog can close, and makes each constant Parcelable by writing its name and
 * later restoring it through valueOf.
 */
package org.galmero.physicianfinder.ui.dialog

import android.os.Parcel
import android.os.Parcelable

enum class CloseAction : Parcelable {
  Positive,
  Negative,
  Dismiss,
  Cancelled;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  class CloseActionCreator : Parcelable.Creator<CloseAction> {
    override fun createFromParcel(parcel: Parcel): CloseAction {
      // A null string throws at the !!, and a name that matches no constant makes valueOf throw.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<CloseAction?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CloseAction> = CloseActionCreator()
  }
}
