package epic.mychart.android.library.accountsettings;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to linking this device for sign-in without a password: whether it was
 * linked, and the device token that later sign-ins present.
 */
public class AddDeviceResponse {
    public enum Status { ADD_DEVICE_SUCCEEDED, ADD_DEVICE_FAILED }

    @SerializedName("Status") private Status status;
    @SerializedName("Token") private String token;

    public Status getStatus() { return status; }
    public String getToken() { return token; }
}
