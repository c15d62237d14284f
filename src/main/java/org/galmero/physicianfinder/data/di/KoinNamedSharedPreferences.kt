package org.galmero.physicianfinder.data.di

/**
 * Named SharedPreference instances that, once opened, are kept in Koin.
 */

enum class KoinNamedSharedPreferences {
    /**
     * Qualifier for the dev_options_prefs instance injected into EnvironmentRepository.
     */
    Environment
}
