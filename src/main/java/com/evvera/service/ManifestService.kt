/*
 * Manages on-device map data: it wipes and refills the manifest directory from a download URL,
 * copies bundled capture files into their own directory on first use, and maps file names to
 * paths. updateMapData clears the directory, hands it to the injected data source, and clears it
 * again on failure. It logs the elapsed time whichever way the download ends. Both directory
 * locations are read from the resource repository when the service is constructed.
 */
package com.evvera.service

import android.content.Context
import com.evvera.data.MapDataDownloadResult
import com.evvera.data.MapDataSource
import com.evvera.resources.MapResourceRepository
import com.evvera.util.AppContextHolder
import com.evvera.util.LogHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.io.File

/**
 * Handles downloading and management of manifest data.
 *
 * Highlights:
 * - Delete old folder and reinitialize manifest directory
 * - Download manifest data into the manifest directory
 * - Log timing for the whole update
 */
class ManifestService : ManifestSource, KoinComponent {

    private val resources: MapResourceRepository by inject()
    private val dataSource: MapDataSource by inject()
    private val context: Context by lazy { AppContextHolder.getAppContext() }

    /**
     * Reading resources here resolves the lazy Koin injection during construction, so the
     * repository must already be registered.
     */
    private val manifestDir: File = resources.manifestDir
    private val testDataDir: File = resources.pcapDir

    /**
     * Deletes the manifest directory if it exists and recreates it.
     */
    private fun cleanManifestDir() {
        if (manifestDir.exists()) {
            val result = manifestDir.deleteRecursively()
            LogHelper.logWithTag("Manifest directory cleanup ${if (result) "succeeded" else "failed"} at: ${manifestDir.absolutePath}")
        }

        // Recreate the folder
        if (!manifestDir.exists()) {
            manifestDir.mkdirs()
        }
    }

    /**
     * Splits milliseconds into whole minutes, leftover seconds and leftover milliseconds; 125250
     * gives 2m 5s 250ms.
     */
    private fun formatDuration(durationMs: Long): String {
        val min = durationMs / 60000
        val sec = (durationMs % 60000) / 1000
        val ms = durationMs % 1000
        return "${min}m ${sec}s ${ms}ms"
    }

    override fun resolvePcapPath(pcapFileName: String): String? =
        dataSource.getMapDataPath(pcapFileName)

    /**
     * Builds the path from the app files directory, not from the repository's manifestDir, and
     * ends it with a slash.
     */
    override fun getManifestDirPath(): String {
        val mapManifestsDir = File(context.filesDir, "manifest")
        return mapManifestsDir.absolutePath + "/"
    }

    override suspend fun loadTestData(): Boolean {
        val startTime = System.currentTimeMillis()
        // An existing directory counts as loaded whatever it holds; only a missing one triggers
        // the asset copy, whose result is returned.
        val success = if (testDataDir.exists() && testDataDir.isDirectory) {
            true
        } else {
            testDataDir.mkdirs()
            resources.copyAssets()
        }
        val timeTaken = System.currentTimeMillis() - startTime
        Timber.d("Loaded test data (pcaps) in $timeTaken ms. ")
        return success
    }

    override suspend fun updateMapData(
        dynamicMapDataUrl: String
    ): Boolean {
        val startTime = System.currentTimeMillis()
        val hash = "-----------------------------------------------"
        val logger = LogHelper
        logger.logWithTag(hash)
        logger.logWithTag("Fetching manifest data started")
        logger.logWithTag(hash)
        // Clearing first removes old files before the new download writes into the directory.
        cleanManifestDir()

        return when (val result = dataSource.downloadMapData(dynamicMapDataUrl, manifestDir)) {
            is MapDataDownloadResult.Success -> {
                logger.logWithTag("Map data update completed.")
                true
            }

            is MapDataDownloadResult.Failure -> {
                // Clearing again removes any partly downloaded files.
                cleanManifestDir()
                logger.logWithTag("Map data update failed at step ${result.step}: ${result.reason}")
                false
            }
        }.also {
            // Runs after either branch, so the timing is logged for success and failure alike.
            val duration = System.currentTimeMillis() - startTime
            logger.logWithTag(hash)
            logger.logWithTag("Loaded manifest data in: ${formatDuration(duration)}.")
            logger.logWithTag(hash)
        }
    }
}
