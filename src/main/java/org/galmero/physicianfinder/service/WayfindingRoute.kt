package org.galmero.physicianfinder.service

/**
 * Only two options, so any branch on this value must handle both DEFAULT and GOZIO.
 */
enum class WayfindingRoute {
    /**
     * Route information will be presented using the native map.
     */
    DEFAULT,

    /**
     * Route information will be presented using the app's Gozio map.
     */
    GOZIO
}
