package epic.mychart.android.library.prelogin.phonebook

import com.google.gson.annotations.SerializedName

/**
 * The phonebook web service's answer: whether the device's copy is still current, else the
 * phonebook XML (all of it, or the organizations changed since the date sent) and its date.
 */
class GetPhonebookResponse {
    @SerializedName("CacheValid")
    private val cacheValid: Boolean = false

    @SerializedName("PhonebookXml")
    private val phonebookXml: String? = null

    @SerializedName("UpdateDate")
    private val updateDate: String? = null

    @SerializedName("FullPhonebook")
    private val fullPhonebook: Boolean = false

    @SerializedName("OrgMap")
    private val orgMap: Map<String, String>? = null

    fun isCacheValid(): Boolean = cacheValid

    fun getPhonebookXml(): String? = phonebookXml

    fun getUpdateDate(): String? = updateDate

    fun isFullPhonebook(): Boolean = fullPhonebook

    fun getOrgMap(): Map<String, String>? = orgMap
}
