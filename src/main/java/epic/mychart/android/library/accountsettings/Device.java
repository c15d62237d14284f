package epic.mychart.android.library.accountsettings;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import epic.mychart.android.library.utilities.HealthLogUtils;
import java.util.Objects;

/**
 * A device linked to the account (this one or another): its ids, name and model, and its push
 * notification registration. Two devices are the same device when their ids are equal.
 */
public class Device implements Parcelable {
    public enum PnStatus { ON, OFF }

    private static final String PN_STATUS_KEY = "Device#PnStatus";
    private static final String PN_STATUS_UPDATED_KEY = "Device#PnStatusUpdated";
    private static final String SETTINGS_CHANGED_KEY = "Device#SettingsChanged";

    @SerializedName("DeviceId") private String deviceId;
    @SerializedName("AppId") private String appId;
    @SerializedName("Name") private String name;
    @SerializedName("Model") private String model;
    @SerializedName("PnStatus") private PnStatus pnStatus = PnStatus.OFF;
    @SerializedName("PnToken") private String pnToken;
    @SerializedName("PnMetaData") private String pnMetaData;

    public Device(String deviceId, String appId, String name, String model) {
        this.deviceId = deviceId;
        this.appId = appId;
        this.name = name;
        this.model = model;
    }

    public String getDeviceId() { return deviceId; }
    public String getAppId() { return appId; }
    public String getName() { return name; }
    public String getModel() { return model; }
    public PnStatus getPnStatus() { return pnStatus; }
    public void setPnStatus(PnStatus pnStatus) { this.pnStatus = pnStatus; }
    @Nullable public String getPnToken() { return pnToken; }
    @Nullable public String getPnMetaData() { return pnMetaData; }

    /** This device's push registration: its messaging token and the app it delivers to. */
    public void setPnRegistration(String pnToken, String pnMetaData) {
        this.pnToken = pnToken;
        this.pnMetaData = pnMetaData;
    }

    /** Takes the server's copy of this device: its names and push registration. */
    public void updateFrom(@NonNull Device other) {
        name = other.name;
        model = other.model;
        pnStatus = other.pnStatus;
        pnToken = other.pnToken;
        pnMetaData = other.pnMetaData;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Device && Objects.equals(deviceId, ((Device) other).deviceId);
    }

    @Override
    public int hashCode() { return Objects.hashCode(deviceId); }

    /** The push status last stored for this device; OFF when none was stored. */
    public static PnStatus getStoredPnStatus() {
        return "ON".equals(HealthLogUtils.getString(PN_STATUS_KEY, null)) ? PnStatus.ON : PnStatus.OFF;
    }

    public static void storePnStatus(PnStatus status) { HealthLogUtils.putString(PN_STATUS_KEY, status.name()); }

    public static void setPnStatusUpdated(boolean updated) {
        HealthLogUtils.putString(PN_STATUS_UPDATED_KEY, String.valueOf(updated));
    }

    public static void setSettingsChanged(boolean changed) {
        HealthLogUtils.putString(SETTINGS_CHANGED_KEY, String.valueOf(changed));
    }

    /** The server's list holds this device as it is now, so the local changes kept for it are dropped. */
    public static void forgetDevice(String deviceId) {
        HealthLogUtils.remove(PN_STATUS_UPDATED_KEY);
        HealthLogUtils.remove(SETTINGS_CHANGED_KEY);
    }

    protected Device(Parcel in) {
        deviceId = in.readString();
        appId = in.readString();
        name = in.readString();
        model = in.readString();
        pnStatus = PnStatus.valueOf(in.readString());
        pnToken = in.readString();
        pnMetaData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(model);
        dest.writeString(pnStatus.name());
        dest.writeString(pnToken);
        dest.writeString(pnMetaData);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override public Device createFromParcel(Parcel in) { return new Device(in); }
        @Override public Device[] newArray(int size) { return new Device[size]; }
    };
}
