package com.brivitra.patientengagement.core.locales

/**
 * The locales an organization's server offers: the one it defaults to and all it allows.
 */
data class LocaleSettings(val defaultLocale: PELocale, val allowedLocales: List<PELocale>)
