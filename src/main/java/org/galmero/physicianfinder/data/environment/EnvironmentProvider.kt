package org.galmero.physicianfinder.data.environment

import org.galmero.physicianfinder.data.model.config.EnvironmentConfig

/** The environment the app talks to, chosen in the developer options. */
interface EnvironmentProvider {
    val selectedConfig: EnvironmentConfig

    fun configs(): List<EnvironmentConfig>

    fun setEnvironment(type: EnvironmentType)
}
