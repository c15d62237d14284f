/*
 * Wraps a list of PrenatalTab so the whole list can go into a Parcel as one value, written as a
 * count followed by each tab.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable

data class LocationTabs(//Holds list of tab data structures to pass as parcelable/bundlable
    val tabs: List<PrenatalTab> = listOf()
): Parcelable {

    class LocationTabsCreator: Parcelable.Creator<LocationTabs> {
        override fun createFromParcel(parcel: Parcel): LocationTabs {
            // The count written first says how many tabs follow. For two tabs the parcel holds 2,
            // then the first tab's fields, then the second's. An empty list writes 0 and reads
            // back as an empty list.
            val tabsSize = parcel.readInt()
            val tabsList = mutableListOf<PrenatalTab>()
            for(ii in 0 until tabsSize){
                tabsList.add(PrenatalTab.CREATOR.createFromParcel(parcel))
            }
            return LocationTabs(tabsList)
        }

        override fun newArray(size: Int): Array<LocationTabs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = LocationTabsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabs.count())
        val tabsArray = tabs.toTypedArray()
        // Each tab writes itself in list order, so PrenatalTab.CREATOR must read back exactly what
        // PrenatalTab.writeToParcel writes.
        tabsArray.forEach { tab ->
            tab.writeToParcel(dest, flags)
        }
    }


}
