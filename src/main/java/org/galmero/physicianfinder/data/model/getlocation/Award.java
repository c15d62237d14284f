/*
 * Crosses a Parcel as two strings. writeToParcel writes them, and CREATOR builds a fresh Award
 * that reads them back in the same order, so the write and read sides must change together.
 */
package org.galmero.physicianfinder.data.model.getlocation;

import android.os.Parcel;
import android.os.Parcelable;

/** One award of a location, as the location detail API sends it. */
public class Award implements Parcelable {
    public String name;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here, name then description, must match the reads in createFromParcel.
        // Otherwise the two values land in each other's fields.
        parcel.writeString(name);
        parcel.writeString(description);
    }

    public static final Creator<Award> CREATOR = new Creator<Award>() {
        @Override
        public Award createFromParcel(Parcel parcel) {
            Award award = new Award();
            award.name = parcel.readString();
            award.description = parcel.readString();
            return award;
        }

        @Override
        public Award[] newArray(int size) {
            return new Award[size];
        }
    };
}
