/*
 * Implements the data-layer BuildConfigProvider by returning a fixed flavor label and by mapping
 * the debug, release and internal checks onto the build flag functions.
 */
package org.galmero.physicianfinder.buildconfig

class BuildConfigProvider: org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider {
    override fun getFlavor() = "productionRelease-HEAD-dev_build-79471a91e-2025-10-27"
    override fun isDebug() = isDevBuild()
    override fun isRelease() = isProductionBuild()
    override fun isInternalBuild() = isBetaBuild()
}
