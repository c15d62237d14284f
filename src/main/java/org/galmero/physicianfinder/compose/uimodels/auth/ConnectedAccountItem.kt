/*
 * Describes one connected-account row: its title, navigation target, connection state, extra
 * bundle and account type, parcelled by hand. Nullable navigation and itemType are written as a
 * 1/0 presence int, followed by the value only when it is present, and the creator reads the same
 * sequence back.
 */
package org.galmero.physicianfinder.compose.uimodels.auth

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

data class ConnectedAccountItem(
    val title: String? = null,
    val navigation: Int? = null,
    val isConnected: Boolean = false,
    private val bundle: Bundle = bundleOf(),
    val itemType: ConnectedAccountType? = null
) : Parcelable {

    /**
     * Not parcelled and declared outside the constructor, so it takes no part in equals or copy,
     * and an instance rebuilt from a Parcel has it unset; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: (type: ConnectedAccountType) -> Unit

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        navigation?.let {
            parcel.writeInt(1)
            parcel.writeInt(navigation)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if(isConnected) 1 else 0)
        parcel.writeBundle(bundle)
        // The enum travels by name; on read, valueOf throws IllegalArgumentException if the name
        // matches no constant.
        itemType?.let {
            parcel.writeInt(1)
            parcel.writeString(itemType.name)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    class ConnectedAccountItemCreator : Parcelable.Creator<ConnectedAccountItem> {
        override fun createFromParcel(parcel: Parcel): ConnectedAccountItem {
            return ConnectedAccountItem(
                title = parcel.readString(),
                navigation = if (parcel.readInt() == 0) null else parcel.readInt(),
                isConnected = parcel.readInt() != 0,
                bundle = parcel.readBundle(ConnectedAccountItem::class.java.classLoader)!!,
                itemType = if (parcel.readInt() == 0) null else ConnectedAccountType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ConnectedAccountItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectedAccountItem> = ConnectedAccountItemCreator()
    }
}
