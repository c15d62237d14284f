package com.brivitra.patientengagement.authentication.login.models

/**
 * An enumeration representing the types of banners.
 *
 * @property value The integer value associated with the particular type.
 */
internal enum class BannerType(val value: Int) {
    UNKNOWN(0),
    ALERT(1),
    INFO(2),
    TRAFFIC(3),
    WARNING(4),
    WEATHER(5),
    CUSTOM(6);

    companion object {
        /**
         * Linear scan; any value without a matching entry maps to UNKNOWN instead of throwing.
         */
        fun fromInt(value: Int): BannerType {
            for (bannerType in values()) {
                if (bannerType.value == value) {
                    return bannerType
                }
            }
            return UNKNOWN
        }
    }
}
