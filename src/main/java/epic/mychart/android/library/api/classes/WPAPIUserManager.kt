package epic.mychart.android.library.api.classes

import com.brivitra.patientengagement.authentication.login.models.AccessInformation
import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.api.alerts.IWPAlert
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPPatient
import epic.mychart.android.library.api.interfaces.IWPUser

object WPAPIUserManager {
    /** The account of the current portal session; null when no one is signed in. */
    internal var signedInUser: SignedInUser? = null

    @JvmStatic
    fun getUser(): IWPUser? = signedInUser

    @JvmStatic
    fun getAuthenticationStatus(): WPAPIAuthenticationStatus =
        if (signedInUser != null) WPAPIAuthenticationStatus.FULLY_AUTHENTICATED else WPAPIAuthenticationStatus.NOT_AUTHENTICATED
}

/**
 * The account signed in to the portal, from the sign-in answer. The account is its own patient.
 */
internal class SignedInUser(
    @SerializedName("AccountId") private val id: String = "",
    @SerializedName("Nickname") private val name: String? = null,
    @SerializedName("Token") val token: String = "",
    @SerializedName("Alerts") private val portalAlerts: List<PortalAlert>? = null,
    @SerializedName("Encounter") val encounter: PortalEncounter? = null,
    /** Whether the user must accept the organization's terms and conditions before using the portal. */
    @SerializedName("TermsPending") var termsPending: Boolean = false,
) : IWPUser, IWPPatient {
    /** The features the server enables for this account. */
    @Transient
    var access: AccessInformation = AccessInformation()

    override fun getAccountId(): String = id
    override fun getNickname(): String? = name
    override fun asPatient(): IWPPatient = this
    override fun asUser(): IWPUser = this
    override fun getAlerts(): List<IWPAlert> = portalAlerts.orEmpty()
}

internal class PortalAlert(
    @SerializedName("Type") private val type: String = "",
    @SerializedName("Message") private val text: String = "",
    @SerializedName("DeepLink") private val link: String = "",
) : IWPAlert {
    override fun getAlertType(): String = type
    override fun getMessage(): String = text
    override fun getDeepLinkUrl(): String = link
}
