package epic.mychart.android.library.accountsettings;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * The account's preferences as the portal's server gives them: contact details, when the password
 * was last changed and whether preview features are on.
 */
public class GetPatientPreferencesResponse {
    @SerializedName("Email") private String email;
    @SerializedName("Phone") private String phone;
    @SerializedName("PasswordLastChangedDate") private Date passwordLastChangedDate;
    @SerializedName("PreviewFeaturesEnabled") private boolean previewFeaturesEnabled;

    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public Date getPasswordLastChangedDate() { return passwordLastChangedDate; }
    public boolean isPreviewFeaturesEnabled() { return previewFeaturesEnabled; }
    public void setPreviewFeaturesEnabled(boolean enabled) { previewFeaturesEnabled = enabled; }
}
