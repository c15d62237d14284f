/*
 * Models a signed-in account holder that Gson fills from JSON through the SerializedName fields,
 * and answers IPEPerson queries from those fields. Names resolve through fallbacks: the full name
 * comes from name, then legalName. The nickname comes from the HTML-stripped display name, then
 * the full name, and can be decorated with the allowed service areas. Photo bytes are decoded into
 * a bitmap on first read, and updatePhoto replaces that bitmap. Feature and security-point checks
 * delegate to featureInformation or to the companion helpers, which accept null people.
 */
package com.brivitra.patientengagement.authentication.login.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.session.IPEPerson
import com.brivitra.patientengagement.core.session.IPEUser
import com.brivitra.patientengagement.core.utilities.ErrorUtil
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.webservice.annotation.UrlType
import com.google.gson.annotations.SerializedName

open class MyChartPerson : IPEPerson {

    @SerializedName("AccountID")
    @JvmField
    var accountId: String = ""

    /**
     * Returns accountId unchanged, which is the empty string when the JSON lacks AccountID,
     * because of the field's default.
     */
    override fun getIdentifier(): String {
        return accountId
    }

    @SerializedName("ColorIndex")
    var colorIndex: Int = 0

    override fun getColor(context: Context): Int {
        ErrorUtil.throwInternalAppNotImplementedError()
        return Color.BLACK
    }
    override fun getTextColor(context: Context): Int {
        ErrorUtil.throwInternalAppNotImplementedError()
        return Color.WHITE
    }

    @SerializedName("LegalName")
    var legalName: String = ""

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("DisplayName")
    private var _displayName: String? = null

    // Lazily derived from the serialized display name with HTML stripped
    private var displayName: String? = null
        get() {
            // Gson writes _displayName by reflection, so this backing field starts null after
            // deserialization. The first read strips HTML and caches the result. While
            // _displayName is null, each read checks again and returns null.
            if (field == null) {
                _displayName?.let {
                    field = StringUtils.removeHtml(it)
                }
            }
            return field
        }
        set(value) {
            // Writes strip HTML too and copy the result into _displayName, so a later Gson
            // serialization, as in toPersonType, carries the updated name. Assigning null clears
            // both fields.
            val html = if (value != null) {
                StringUtils.removeHtml(value)
            } else null
            _displayName = html
            field = html
        }

    @SerializedName("AccountIDType")
    @JvmField
    var accountIdType: IAuthenticationComponentAPI.IDType = IAuthenticationComponentAPI.IDType.UNKNOWN

    @SerializedName("HomeURL")
    var homeUrl: String = ""

    @SerializedName("EncryptedAccountID")
    var encryptedAccountId: String? = null

    /**
     * A missing encrypted id is reported as an empty string rather than null.
     */
    override fun getEncryptedIdentifier(): String {
        return encryptedAccountId ?: ""
    }

    @SerializedName("FeatureLoadStatus")
    private var featureLoadStatus : IAuthenticationComponentAPI.FeatureLoadStatus = IAuthenticationComponentAPI.FeatureLoadStatus.UNKNOWN

    override fun getFeatureLoadStatus(): IAuthenticationComponentAPI.FeatureLoadStatus
            = featureLoadStatus

    fun setFeatureLoadStatus(status: IAuthenticationComponentAPI.FeatureLoadStatus) {
        featureLoadStatus = status
    }


    override fun getFullname(): String {
        // When unwrap yields null for name, the non-null legalName is used, so the result is never
        // null.
        return StringUtils.unwrap(name) ?: legalName
    }

    override fun getNickname(): String {
        // Passes a null context, so this overload always returns the plain nickname without
        // service areas.
        return getNickname(null, false)
    }

    override fun getNickname(context: Context?, preferRefusalName: Boolean): String {
        val nickname = StringUtils.unwrap(displayName) ?: fullname
        // All three conditions must hold. For example, display name "Sam", areas ["North",
        // "East"], preferRefusalName true and a non-null context format wp_refusal_name with "Sam"
        // and "North, East". If any condition fails, the plain nickname is returned.
        if (allowedServiceAreas.isNotEmpty() && preferRefusalName && context != null) {
            return context.getString(R.string.wp_refusal_name,
                nickname,
                allowedServiceAreas.joinToString(", "))
        }
        return nickname
    }

    @SerializedName("AllowedServiceAreas")
    var allowedServiceAreas: List<String> = emptyList()

    // Photo related info
    @SerializedName("PhotoBlobResourceTicket")
    var photoBlobResourceTicket: String? = null

    @SerializedName("Photo")
    private var photoData: ByteArray? = null
        set(value) {
            field = value
            if (value != null) {
                photo = BitmapFactory.decodeByteArray(value, 0, value.size)
            }
        }

    // client-side property
    @Transient
    var photo: Bitmap? = null
        get() {
            // Gson fills photoData by reflection without running its setter, so the getter decodes
            // on first read. Once a bitmap is held, it is returned without decoding again.
            if (field == null) {
                // Decode byte array
                photoData?.let {
                    // If decodeByteArray cannot decode the bytes it returns null, so the field
                    // stays null and each later read tries decoding again.
                    field = BitmapFactory.decodeByteArray(it, 0, it.size)
                }
            }

            return field
        }

    override fun getWebServiceUrl(urlType: UrlType?): String {
        // Only the Interconnect URL type maps to homeUrl; any other type, or null, yields an empty
        // string.
        return if (UrlType.Interconnect == urlType) homeUrl else ""
    }

    @SerializedName("FeatureInformation")
    var featureInformation: AccessInformation = AccessInformation()

    /**
     * The answer comes entirely from featureInformation.featureEnabled for the given feature name.
     */
    override fun hasSecurityPoint(feature: String): Boolean = featureInformation.featureEnabled(feature)

    override fun getPhoto(context: Context?, listener: IImageLoaderListener?): Bitmap? {
        return getPhoto(context, true, listener)
    }

    override fun getPhoto(context: Context?,
                          useFallback: Boolean,
                          listener: IImageLoaderListener?): Bitmap? {
        // useFallback and listener play no part; the result is the cached or lazily decoded photo,
        // which may be null.
        return photo
    }

    override fun getAccountIdType(): IAuthenticationComponentAPI.IDType {
        return accountIdType
    }

    override fun updateNickname(nickname: String?) {
        displayName = nickname
    }

    inline fun <reified T> toPersonType(type: Class<T> = T::class.java): T {
        val gson = GsonUtil.getGson(this.javaClass)
        // Copies this person into another type by serializing it to JSON and parsing that JSON as
        // the target type. Only fields Gson serializes reach the copy, so the bitmap held in the
        // transient photo property is not carried over.
        return gson.fromJson(gson.toJson(this), type)
    }

    override fun updateColorIndex(colorIndex: Int) {
        this.colorIndex = colorIndex
    }

    override fun updatePhoto(photo: Bitmap?) {
        // Passing null here does not erase the image: the photo getter then decodes photoData
        // again on the next read. The stored PhotoBlobResourceTicket value is cleared together
        // with the bitmap.
        this.photo = photo
        this.photoBlobResourceTicket = null
    }

    companion object {

        @JvmStatic
        fun featureAvailable(featureBit: IFeatureBit, person: IPEUser?): Boolean {
            // Any null person, or one that is not a MyChartUser, reports the feature as
            // unavailable.
            if (person !is MyChartUser) {
                return false
            }
            // Each subtype of the feature bit is looked up in the user's feature list with the
            // same numeric suffix.
            return when(featureBit) {
                is EpicServicesAvailable2011 -> person.available2011Features.contains(featureBit)
                is EpicServicesAvailable2012 -> person.available2012Features.contains(featureBit)
                is EpicServicesAvailable2013 -> person.available2013Features.contains(featureBit)
                is EpicServicesAvailable2014 -> person.available2014Features.contains(featureBit)
                is EpicServicesAvailable2015 -> person.available2015Features.contains(featureBit)
                is EpicServicesAvailable2016 -> person.available2016Features.contains(featureBit)
                is EpicServicesAvailable2017 -> person.available2017Features.contains(featureBit)
                is EpicServicesAvailable2018 -> person.available2018Features.contains(featureBit)
                is EpicServicesAvailable2019 -> person.available2019Features.contains(featureBit)
                is EpicServicesAvailable2020 -> person.available2020Features.contains(featureBit)
                is EpicServicesAvailable2021 -> person.available2021Features.contains(featureBit)
                is EpicServicesAvailable2022 -> person.available2022Features.contains(featureBit)
                is EpicServicesAvailable2023 -> person.available2023Features.contains(featureBit)
                is EpicServicesAvailable2024 -> person.available2024Features.contains(featureBit)
                is EpicServicesAvailable2025 -> person.available2025Features.contains(featureBit)
            }
        }

        /**
         * A convenience static method that performs a null check and validation of whether the [MyChartPerson] has a
         * given [securityPoint].
         * @return `false` if the [person] is `null`. Otherwise, the underlying [hasSecurityPoint] response from the
         * [person] will be returned.
         */
        @JvmStatic
        fun hasSecurityPoint(securityPoint: String?, person: IPEPerson?) =
            person?.hasSecurityPoint(securityPoint ?: "") ?: false

        /**
         * A convenience static method that performs a null check and loop over all [securityPoints] within the [person].
         * @return `false` if the [person] is `null`, the [securityPoints] collection is empty, or getting through the
         * whole [securityPoints] collection finds no matching security points in the [person].
         */
        @JvmStatic
        fun hasAtLeastOneOf(securityPoints: Collection<String>, person: MyChartPerson?): Boolean {
            // An empty collection or a null person returns false. The loop returns true at the
            // first security point the person has and skips the rest.
            securityPoints.forEach {
                if (person?.hasSecurityPoint(it) == true) { return true }
            }
            return false
        }
    }
}
