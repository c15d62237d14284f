/*
 * A hospital stay read by Gson and exposed through IPEEncounter. Because every parameter has a
 * default, Kotlin gives the class a no-argument constructor, so fields the answer leaves out keep
 * these defaults.
 */
package epic.mychart.android.library.api.classes

import com.brivitra.patientengagement.core.session.IPEEncounter
import com.brivitra.patientengagement.core.webservice.annotation.UrlType
import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.prelogin.WebServer

/** The patient's current hospital stay, from the sign-in answer, with the problems it treats. */
internal class PortalEncounter(
    @SerializedName("Id") private val id: String = "",
    @SerializedName("Uci") private val uci: String = "",
    @SerializedName("Problems") val problems: List<String>? = null,
) : IPEEncounter {
    override fun getIdentifier(): String = id
    override fun getUniversalIdentifier(): String = uci
    /**
     * urlType is ignored, and the URL is read from the current server on each call.
     */
    override fun getWebServiceUrl(urlType: UrlType?): String = WebServer.currentServer.url
}
