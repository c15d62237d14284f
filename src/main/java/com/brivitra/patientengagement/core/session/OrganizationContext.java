package com.brivitra.patientengagement.core.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.UUID;

/**
 * What a component works on: an organization, and in the subclasses a user, a patient and an
 * encounter of it. It travels in bundles as a key of this process's live contexts.
 */
public class OrganizationContext implements Parcelable {
    private static final HashMap<String, OrganizationContext> LIVE = new HashMap<>();

    private final IPEOrganization organization;

    public OrganizationContext(IPEOrganization organization) {
        this.organization = organization;
    }

    public IPEOrganization getOrganization() {
        return organization;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String key = UUID.randomUUID().toString();
        synchronized (LIVE) {
            LIVE.put(key, this);
        }
        dest.writeString(key);
    }

    public static final Creator<OrganizationContext> CREATOR = new Creator<OrganizationContext>() {
        @Override
        public OrganizationContext createFromParcel(Parcel source) {
            synchronized (LIVE) {
                return LIVE.get(source.readString());
            }
        }

        @Override
        public OrganizationContext[] newArray(int size) {
            return new OrganizationContext[size];
        }
    };
}
