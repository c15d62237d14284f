/*
 * Holds one visit type's fields and parcels them. PhysicianUI writes these objects inline in its
 * own parcel and reads them back through CREATOR, so this layout must stay aligned with both.
 * Nullable ints get a presence flag, while strings are written directly. Unlike the other two
 * models it is a plain class, so equals compares identity.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.providers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class VisitTypeUI(
    val id: Int? = null,
    val type: String? = null,
    val slotBlockType: String? = null,
    val priority: Int? = null,
    val category: String? = null,
    val providerIdType: String? = null,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        // The flag lets null be told apart from a real 0: null writes 0, while an id of 42 writes
        // 1, 42.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(type)
        writeString(slotBlockType)

        if (priority == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(priority)
        }

        writeString(category)
        writeString(providerIdType)
    }

    class VisitTypeUIParcelCreator: Parcelable.Creator<VisitTypeUI> {
        override fun createFromParcel(dest: Parcel): VisitTypeUI = with(dest) {
            return VisitTypeUI(
                readInt().takeIf { it != 0 }?.let { readInt() },
                readString(),
                readString(),
                readInt().takeIf { it != 0 }?.let { readInt() },
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<VisitTypeUI?> = arrayOfNulls(size)
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitTypeUI> = VisitTypeUIParcelCreator()
    }
}
