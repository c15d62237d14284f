/*
 * Exposes the build's flavor and its debug, release and internal-build flags to callers.
 */
package org.galmero.physicianfinder.data.buildconfig

interface BuildConfigProvider {

    fun getFlavor(): String

    fun isDebug(): Boolean

    fun isRelease(): Boolean

    fun isInternalBuild(): Boolean

}
