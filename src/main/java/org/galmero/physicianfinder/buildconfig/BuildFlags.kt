/*
 * Build-type checks that each return a fixed private default; as written, only isProductionBuild
 * returns true.
 */
package org.galmero.physicianfinder.buildconfig

fun isDevBuild(): Boolean = devDefault()

fun isProductionBuild(): Boolean = productionDefault()

fun isBetaBuild(): Boolean = betaDefault()

private fun devDefault(): Boolean {
    return false
}

private fun productionDefault(): Boolean {
    return true
}

private fun betaDefault(): Boolean {
    return false
}
