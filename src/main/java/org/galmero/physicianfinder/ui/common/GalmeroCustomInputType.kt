/*
 * Names the custom input variants and maps integer codes to them.
 */
package org.galmero.physicianfinder.ui.common

enum class GalmeroCustomInputType {
    INPUT, CHARACTER_COUNT, DROPDOWN;

    companion object {
        /**
         * Any unknown code, including 0 or a negative number, falls back to INPUT.
         */
        fun fromCode(code: Int): GalmeroCustomInputType {
            return when (code) {
                1 -> DROPDOWN
                2 -> CHARACTER_COUNT
                else -> INPUT
            }
        }
    }
}
