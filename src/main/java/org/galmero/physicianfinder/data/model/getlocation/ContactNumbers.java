/*
 * Crosses a Parcel as two strings. writeToParcel writes them, and CREATOR reads them back in the
 * same order into a fresh object, so any field added must be written and read at the same position
 * on both sides.
 */
package org.galmero.physicianfinder.data.model.getlocation;

import android.os.Parcel;
import android.os.Parcelable;

/** A location's phone and fax numbers, as the location detail API sends them. */
public class ContactNumbers implements Parcelable {
    public String fax;
    public String phone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fax goes first. Swapping these two lines without swapping the reads below would put the
        // fax number into phone.
        parcel.writeString(fax);
        parcel.writeString(phone);
    }

    public static final Creator<ContactNumbers> CREATOR = new Creator<ContactNumbers>() {
        @Override
        public ContactNumbers createFromParcel(Parcel parcel) {
            ContactNumbers numbers = new ContactNumbers();
            numbers.fax = parcel.readString();
            numbers.phone = parcel.readString();
            return numbers;
        }

        @Override
        public ContactNumbers[] newArray(int size) {
            return new ContactNumbers[size];
        }
    };
}
