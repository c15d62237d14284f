package com.brivitra.patientengagement.core.locales

import java.util.Locale

/**
 * A language with an optional region and script, as the server names locales ("en-US", "es_US",
 * "zh-Hans-CN").
 */
data class PELocale @JvmOverloads constructor(
    val language: Language = Language(""),
    val region: String? = null,
    val script: String? = null,
) {
    fun toLocale(): Locale = Locale.Builder().setLanguage(language.code).setRegion(region.orEmpty()).setScript(script.orEmpty()).build()

    override fun toString(): String = toLocale().toLanguageTag()

    companion object {
        /** No locale chosen: the device's languages decide. */
        @JvmField
        val unspecified = PELocale()

        @JvmField
        val englishUS = PELocale(Language.english, "US")

        @JvmField
        val englishGB = PELocale(Language.english, "GB")

        @JvmField
        val arabicAE = PELocale(Language.arabic, "AE")

        @JvmField
        val arabicSA = PELocale(Language.arabic, "SA")

        @JvmField
        val arabicLB = PELocale(Language.arabic, "LB")

        /** Android's pseudo-locale of accented English, which shows text that is not translated. */
        @JvmField
        val gibberish = PELocale(Language.english, "XA")

        @JvmStatic
        fun fromLocale(locale: Locale): PELocale =
            PELocale(Language(locale.language), locale.country.ifEmpty { null }, locale.script.ifEmpty { null })

        @JvmStatic
        fun fromString(tag: String): PELocale = fromLocale(Locale.forLanguageTag(tag.trim().replace('_', '-')))

        @JvmStatic
        fun fromStringArray(tags: Collection<String>): List<PELocale> = tags.map { fromString(it) }
    }
}
