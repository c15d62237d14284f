/*
 * Maps access flags and feature lists from JSON via Gson, and checks a feature name against either
 * list, ignoring case.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

class AccessInformation {

    @SerializedName("AllowRxRefill")
    var isAllowRxRefill: Boolean = false
        private set

    @SerializedName("EnabledFeatures")
    var enabledFeatures: List<String> = emptyList()

    @SerializedName("DisabledFeatures")
    val disabledFeatures: List<String> = emptyList()

    /**
     * A name in neither list is false for both checks, so these two methods are not opposites.
     */
    fun featureDisabled(featureString: String): Boolean {
        return disabledFeatures.any { it.equals(featureString, ignoreCase = true) }
    }

    fun featureEnabled(featureString: String): Boolean {
        return enabledFeatures.any { it.equals(featureString, ignoreCase = true) }
    }
}
