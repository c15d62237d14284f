package epic.mychart.android.library.api.classes

import android.content.Context
import android.graphics.Bitmap
import com.brivitra.patientengagement.core.alerts.IPEAlert
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.session.IPEEncounter
import com.brivitra.patientengagement.core.session.IPEPatient
import com.brivitra.patientengagement.core.session.IPEUser
import com.brivitra.patientengagement.core.webservice.annotation.UrlType
import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.general.theme.BrandedTheme
import epic.mychart.android.library.prelogin.WebServer

/**
 * The signed-in account as the SDK's components see it: the user, who is also the patient.
 */
internal class PortalPerson(private val account: SignedInUser) : IPEUser, IPEPatient {
    override fun getIdentifier(): String = account.accountId
    override fun getEncryptedIdentifier(): String = account.accountId
    override fun getAccountIdType(): IAuthenticationComponentAPI.IDType = IAuthenticationComponentAPI.IDType.WPR_ID
    override fun getFeatureLoadStatus(): IAuthenticationComponentAPI.FeatureLoadStatus = IAuthenticationComponentAPI.FeatureLoadStatus.LOADED
    override fun getFullname(): String = account.nickname.orEmpty()
    override fun getNickname(): String = account.nickname.orEmpty()
    override fun getNickname(context: Context?, preferRefusalName: Boolean): String = nickname
    override fun getColor(context: Context): Int = BrandedTheme().getBrandedColor(context, com.brivitra.patientengagement.core.session.IPETheme.BrandedColor.PERSON_COLOR_1)
    override fun getTextColor(context: Context): Int = BrandedTheme().getBrandedColor(context, com.brivitra.patientengagement.core.session.IPETheme.BrandedColor.PERSON_TEXT_COLOR_1)
    override fun getWebServiceUrl(urlType: UrlType?): String = WebServer.currentServer.url
    override fun hasSecurityPoint(feature: String): Boolean =
        account.access.featureEnabled(feature) && !account.access.featureDisabled(feature)
    override fun getPhoto(context: Context?, listener: IImageLoaderListener?): Bitmap? = null
    override fun getPhoto(context: Context?, useFallback: Boolean, listener: IImageLoaderListener?): Bitmap? = null
    override fun updateNickname(nickname: String?) {}
    override fun updateColorIndex(colorIndex: Int) {}
    override fun updatePhoto(photo: Bitmap?) {}
    override fun getPatient(): IPEPatient = this
    override fun isTimeout(): Boolean = false
    override fun getCommandLocaleString(): String = java.util.Locale.getDefault().toLanguageTag()
    override fun getAlerts(): List<IPEAlert> = emptyList()
    override fun isAdmitted(): Boolean = account.encounter != null
    override fun isInED(): Boolean = false
    override fun getNowContextId(): String? = account.encounter?.identifier
    override fun setNowContextId(nowContextId: String?) {}
}

/** The patient's current hospital stay, from the sign-in answer, with the problems it treats. */
internal class PortalEncounter(
    @SerializedName("Id") private val id: String = "",
    @SerializedName("Uci") private val uci: String = "",
    @SerializedName("Problems") val problems: List<String>? = null,
) : IPEEncounter {
    override fun getIdentifier(): String = id
    override fun getUniversalIdentifier(): String = uci
    override fun getWebServiceUrl(urlType: UrlType?): String = WebServer.currentServer.url
}
