/*
 * Contract for locating capture files and the manifest directory, updating map data and loading
 * test data.
 */
package com.evvera.service

interface ManifestSource {
    fun resolvePcapPath(pcapFileName: String): String?

    suspend fun updateMapData(
        dynamicMapDataUrl: String
    ): Boolean

    suspend fun loadTestData(): Boolean

    fun getManifestDirPath(): String

}
