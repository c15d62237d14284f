package epic.mychart.android.library.api.classes

import com.brivitra.patientengagement.core.alerts.IPEAlert
import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.api.alerts.IWPAlert
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPUser
import epic.mychart.android.library.general.WPUser

object WPAPIUserManager {
    /** What the sign-in gave the portal session beside the user; null when no one is signed in. */
    internal var session: PortalSession? = null

    @JvmStatic
    fun getUser(): IWPUser? = WPUser.currentUser

    @JvmStatic
    fun getAuthenticationStatus(): WPAPIAuthenticationStatus = WPUser.authenticationStatus
}

/**
 * The sign-in answer's session: the patient's alerts and current hospital stay, and whether the
 * user must accept the organization's terms and conditions before using the portal.
 */
internal class PortalSession(
    @SerializedName("Alerts") val alerts: List<PortalAlert>? = null,
    @SerializedName("Encounter") val encounter: PortalEncounter? = null,
    @SerializedName("TermsPending") var termsPending: Boolean = false,
)

internal class PortalAlert(
    @SerializedName("Type") private val type: String = "",
    @SerializedName("Message") private val text: String = "",
    @SerializedName("DeepLink") private val link: String = "",
) : IWPAlert, IPEAlert {
    override fun getAlertType(): String = type
    override fun getMessage(): String = text
    override fun getDeepLinkUrl(): String = link
}
