/*
 * Builds one login result from the authenticate JSON by parsing the same object four times: its
 * "Status" member becomes a LoginStatus, and the whole object is read separately as MyChartUser,
 * ServerConfigData and LoginConfigData. modifyBuilder registers the private deserializer on a
 * GsonBuilder, and the deserializer does its nested parsing with GsonUtil.getGson(). LoginState is
 * never read from JSON; it starts with every flag false and is changed later as login steps
 * finish.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.authentication.login.utilities.LoginStatus
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Model for deserializing the authenticate response.  It supplies its own GSON deserializer through [GsonUtil.IGsonTypeAdapter].
 *
 * @property loginStatus The login status.
 * @property userData Basic user data.
 * @property serverData Server data.
 * @property loginData Login data.
 * @property loginState State of the login process.
 *
 */
class AuthenticateResponse(val loginStatus: LoginStatus,
                           var userData: MyChartUser,
                           val serverData: ServerConfigData,
                           internal val loginData: LoginConfigData,
                           internal var loginState: LoginState = LoginState()):
    GsonUtil.IGsonTypeAdapter {

    /**
     * The no-argument form yields a Failed status with default-constructed models and a fresh
     * LoginState.
     */
    constructor() : this(LoginStatus.Failed, MyChartUser(), ServerConfigData(), LoginConfigData())

    /**
     * Represents data stored during the login process, relating to status of various parts of the process.
     */
    data class LoginState(var termsAndConditionsSuccessful: Boolean = false,
                          var isPreloadPatientAndUserImagesDone: Boolean = false,
                          var twoFactorSuccessful: Boolean = false,
                          var passwordExpiredSuccessful: Boolean = false,
                          var secondaryLoginSetupSuccessful: Boolean = false,
                          var pushNotificationSetupSuccessful: Boolean = false,
                          var isGetPatientAccessDone: Boolean = false,
                          var isMyChartRefAsyncLoginDone: Boolean = false,
                          var isBrandingSettingsLoadedDone: Boolean = false,
                          var isCustomStringsLoadingDone: Boolean = false,
                          var oidcFederatedLogoutRequested: Boolean = false,
                          var fullPatientAccessDone: Boolean = false
    )

    override fun modifyBuilder(builder: GsonBuilder) {
        // Gson's registerTypeAdapter matches this exact class, so only AuthenticateResponse
        // targets use the custom deserializer.
        builder.registerTypeAdapter(AuthenticateResponse::class.java, AuthenticateResponseDeserializer())
    }

    private class AuthenticateResponseDeserializer : JsonDeserializer<AuthenticateResponse> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AuthenticateResponse {
            val gson = GsonUtil.getGson()
            // The safe calls cover only a null element; a non-object element makes asJsonObject
            // throw, and a missing "Status" leaves statusJson null.
            val statusJson = json?.asJsonObject?.get("Status")
            // Gson returns null for a null element, so a missing "Status" reaches the non-null
            // assertion below and throws there.
            val status = gson.fromJson<LoginStatus>(statusJson, LoginStatus::class.java)
            // The whole top-level object, not a nested member, goes to each model, so each picks
            // its own fields from the same level.
            val userData = gson.fromJson<MyChartUser>(json, MyChartUser::class.java)
            val serverData = gson.fromJson<ServerConfigData>(json, ServerConfigData::class.java)
            val loginData = gson.fromJson<LoginConfigData>(json, LoginConfigData::class.java)
            // loginState is not passed, so every parsed response begins with all LoginState flags
            // false.
            return AuthenticateResponse(status!!, userData!!, serverData!!, loginData!!)
        }
    }
}
