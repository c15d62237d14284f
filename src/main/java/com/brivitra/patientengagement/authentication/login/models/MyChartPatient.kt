/*
 * Extends the person model with patient fields that Gson fills from capitalized JSON keys. It
 * implements IPEPatient partly by returning the isAdmitted, isInED and nowContextId fields, which
 * it keeps private. The now-context ID is the only one of these the interface can also write.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.core.alerts.IPEAlert
import com.brivitra.patientengagement.core.session.IPEPatient
import com.brivitra.patientengagement.core.utilities.DateUtil
import com.brivitra.patientengagement.core.utilities.ErrorUtil
import com.google.gson.annotations.SerializedName

import java.util.Date

open class MyChartPatient : MyChartPerson(), IPEPatient {

    @SerializedName("LaunchedForThisContext") var isContextForRedeemedOauthToken = false
    @SerializedName("Status") var proxyRelationshipStatusString: String? = null
    @SerializedName("IsAdmitted") private var isAdmitted: Boolean = false
    @SerializedName("IsCareCompanionProxy") private var isInED: Boolean = false
    @SerializedName("IsSelfProxy") var isSelfProxy = false
    @SerializedName("RelationshipID") var relationshipID: String? = null
    @SerializedName("NeedsDataFromHomeDeployment") var needsDataFromHomeDeployment: Boolean = false
    @SerializedName("IsCareCompanionEnrolled") var isCareCompanionEnrolled: Boolean = false
    /**
     * Parsed from tillDateISO on first access, with an empty string passed when tillDateISO is
     * null. The delegate is transient, so serialization skips it, and a change to tillDateISO
     * after the first read is not reflected.
     */
    @delegate:Transient
    val accessExpirationDate: Date? by lazy { DateUtil.getDateFromServerDateFormat(tillDateISO ?: "") }
    @SerializedName("InternalPatientID") var internalPatientID: String? = null
    /**
     * Raw server date string that accessExpirationDate is parsed from.
     */
    @SerializedName("TillDateISO") private var tillDateISO: String? = null
    @SerializedName("NowContextID") private var nowContextId: String? = null
    override fun getAlerts(): List<IPEAlert> {
        ErrorUtil.throwInternalAppNotImplementedError()
        return ArrayList()
    }

    override fun isAdmitted(): Boolean {
        return isAdmitted
    }

    override fun isInED(): Boolean {
        return isInED
    }

    override fun getNowContextId(): String? {
        return nowContextId
    }

    override fun setNowContextId(nowContextId: String?) {
        this.nowContextId = nowContextId
    }
}
