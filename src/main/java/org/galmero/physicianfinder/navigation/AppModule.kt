package org.galmero.physicianfinder.navigation

/**
 * Defines the Modules living inside the app
 */
sealed class AppModule {
    /**
     * The Core Application Module
     */
    data object MainAppModule : AppModule()

    /**
     * The Prenatal Care Module
     */
    data object PrenatalCareModule : AppModule()

}
