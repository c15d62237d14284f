/*
 * Converts integer region codes from the IPS layer to enum values by ordinal. Unmatched codes fall
 * back to IPS_REGION_UNKNOWN. ipsConstant equals the ordinal, so inserting or reordering constants
 * changes every later code.
 */
package com.prinelio.ips

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class GZMRegion(@JvmField val isDecoy: Boolean = false) {
    IPS_REGION_UNKNOWN,
    IPS_REGION_OFF_SITE,
    IPS_REGION_NO_IPS,
    IPS_REGION_IPS,
    IPS_REGION_OUTDOOR_DECOY(true),
    IPS_REGION_PARKING_LEVEL,
    IPS_REGION_PARKING_SPOT,
    IPS_REGION_AT_NO_IPS_SITE,
    /**
     * Only this constant overrides stringValue, so toString gives PARKING_SPOT_OUTDOOR rather than
     * the prefix-stripped name.
     */
    IPS_REGION_PARKING_SPOT_CORE {
        private val outdoorName = "PARKING_SPOT_OUTDOOR"

        override val stringValue: String
            get() = outdoorName
    },
    IPS_REGION_IPS_OUTDOOR,
    IPS_REGION_IPS_OUTDOOR_NO_CORE,
    IPS_REGION_INDOOR_DECOY(true),
    ;

    @JvmField
    val ipsConstant: Int = this.ordinal

    open val stringValue: String = this.name.substringAfter("IPS_REGION_")

    override fun toString(): String {
        return stringValue
    }

    public companion object {
        @JvmStatic
        public fun fromInt(value: Int): GZMRegion {
            // Example: fromInt(4) gives IPS_REGION_OUTDOOR_DECOY, while fromInt(-1) or fromInt(99)
            // gives IPS_REGION_UNKNOWN.
            return GZMRegion.values().firstOrNull { it.ordinal == value } ?: IPS_REGION_UNKNOWN
        }
    }
}
