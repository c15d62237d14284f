/*
 * Wraps a language code string. As a data class, two instances are equal when their codes match,
 * and toString gives the bare code.
 */
package com.brivitra.patientengagement.core.locales

/**
 * A language by its ISO 639 code.
 */
data class Language(val code: String) {
    override fun toString(): String = code

    companion object {
        @JvmField
        val english = Language("en")

        @JvmField
        val arabic = Language("ar")

        @JvmField
        val mongolian = Language("mn")
    }
}
