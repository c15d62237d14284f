/*
 * Captures, once at construction, the device ID for a user, the device name and model, and the
 * application ID. The SerializedName annotations set the JSON keys that Gson uses.
 */
package com.brivitra.patientengagement.authentication.models

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.session.IPEUser
import com.brivitra.patientengagement.core.utilities.DeviceUtil
import com.google.gson.annotations.SerializedName

/**
 *  A class representing a trusted mobile device.
 *
 * @param user The user whose device ID is used.
 */
class TrustedDevice constructor(user: IPEUser){
    @SerializedName("ID")
    val id: String = DeviceUtil.getID(user)
    @SerializedName("Name")
    val name: String = DeviceUtil.getName()
    @SerializedName("Model")
    val model: String = DeviceUtil.getModel()
    /**
     * Falls back to an empty string when no application component API is registered or when it has
     * no applicationId.
     */
    @SerializedName("App")
    val appID = ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)?.applicationId ?: ""
}
