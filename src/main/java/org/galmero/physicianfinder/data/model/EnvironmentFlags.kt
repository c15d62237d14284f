/*
 * Holds boolean feature toggles and lets callers read or write one by its property name through
 * Kotlin reflection. Both lookups scan the class's member properties for an exact, case-sensitive
 * name match. Both fall back quietly: reads yield false, and writes change nothing.
 */
package org.galmero.physicianfinder.data.model

import androidx.annotation.Keep
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KVisibility
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.starProjectedType
import timber.log.Timber

/**
 * Represents a set of environment-specific feature flags used to control
 * the availability and behavior of various features within the application.
 *
 * Each property in this data class corresponds to a feature toggle that can
 * be read or changed by its name at runtime.
 */
@Keep
data class EnvironmentFlags(
    var ErrorMessaging: Boolean = false,
    var LeakCanary: Boolean = false,
    var VirtualCare: Boolean = false,
    var AccountManagement: Boolean = false,
    var ActiveDirectory: Boolean = false,
    var ProfileDetailsV2: Boolean = false,
    var BookingFlowV2: Boolean = false,
    var ShareCareRAT: Boolean = false,
    var ConnectedAccounts: Boolean = false,
    var MyChart: Boolean = false,
    var Biometrics: Boolean = false,
    var ReleaseNotes: Boolean = false,
    var Wayfinding: Boolean = false,
    var GozioWayfinding: Boolean = false,
    var PrenatalCare: Boolean = false,
    var PrenatalCareSpanishContent: Boolean = false,
    var BookingNewVsEstablished: Boolean = false,
    var IDP: Boolean = false,
    var MyChartSSO: Boolean = false,
    var NativeBooking: Boolean = false,
    var UseDiscoveryApi: Boolean = false
) {
    fun fetchFlagBooleanByName(name: String): Boolean {
        val property = EnvironmentFlags::class.memberProperties.firstOrNull { it.name == name }
        // A name that matches no property, such as "mychart" instead of "MyChart", lands in the
        // else branch and reads as false, the same as a flag that is off.
        return if (property != null && property.visibility == KVisibility.PUBLIC) {
            val value = property.getter.call(this)
            if (value is Boolean) value else false
        } else {
            false
        }
    }

    fun setFlagByName(name: String, value: Any) {
        try {
            val property = EnvironmentFlags::class.memberProperties.firstOrNull { it.name == name }
            // Only public, mutable Boolean properties pass these checks; any other name is ignored
            // without a log entry.
            if (property != null &&
                property.visibility == KVisibility.PUBLIC &&
                property.returnType.isSubtypeOf(Boolean::class.starProjectedType) &&
                property is KMutableProperty<*>
            ) {
                // Because value is untyped, passing something other than a Boolean, such as the
                // string "true", makes this call throw; the catch below logs it and the flag keeps
                // its old value.
                property.setter.call(this, value)
            }
        } catch (e: Exception) {
            Timber.e("Error setting flag value by name: ${e.message}")
        }
    }
}
