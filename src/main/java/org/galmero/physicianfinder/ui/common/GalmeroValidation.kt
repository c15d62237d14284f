package org.galmero.physicianfinder.ui.common

/**
 * An enum to represent what input an edit text should be validated for
 */
enum class GalmeroValidation {
    NAME,
    EMAIL,
    ZIPCODE,
    GENERAL,
    PHONE,
    NONE;

    companion object {
        /**
         * Codes 1 to 5 follow the declaration order. Any other value, including 0 and negatives,
         * gives NONE.
         */
        fun fromCode(code: Int): GalmeroValidation {
            return when (code) {
                1 -> NAME
                2 -> EMAIL
                3 -> ZIPCODE
                4 -> GENERAL
                5 -> PHONE
                else -> NONE
            }
        }
    }
}
