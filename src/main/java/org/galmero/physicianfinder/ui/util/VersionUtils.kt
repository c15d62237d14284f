/*
 * Version helpers that clean a fixed version string and compare version strings through
 * AppVersion.
 */
package org.galmero.physicianfinder.ui.util

/**
 * Every character except digits and dots is removed.
 */
fun getCleanedAppVersion() = "5.10.189082".replace(
    "[^\\d.]".toRegex(),
    ""
)

fun String.isLocalVersionAtLeast(localVersion: String): Boolean {
    val localAppVersion = AppVersion(localVersion)
    val currentAppVersion = AppVersion(this)
    // Returns true when the two AppVersion values are equal, or when the local version's compareTo
    // returns exactly 1.
    return localAppVersion == currentAppVersion || localAppVersion.compareTo(currentAppVersion) == 1
}
