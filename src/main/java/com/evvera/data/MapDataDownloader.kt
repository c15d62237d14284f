package com.evvera.data

import com.evvera.model.domain.SiteCatalog
import com.evvera.resources.MapResourceRepository
import com.evvera.util.LogHelper
import com.ketch.Ketch
import com.ketch.Status
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of [MapDataSource] that downloads map data files using ketch
 */
internal class MapDataDownloader : MapDataSource, KoinComponent {

    private val ketchClient: Ketch by inject()
    private val resourceRepository: MapResourceRepository by inject()

    // Polls every 500 ms until the file exists or maxTries is reached
    private suspend fun waitForFile(file: File, maxTries: Int = 120): Boolean {
        repeat(maxTries) { i ->
            if (file.exists()){
                LogHelper.logWithTag("Downloading Manifest, number of retry attempted: ${i + 1}")
                return true

            }
            delay(500)
        }
        return false
    }

    /**
     * Downloads map data from the specified URL to the given destination file using ketch library
     * @param url The URL to download the map data from
     * @param destinationFile The destination file to save the downloaded data
     * @return A MapDataDownloadResult indicating success or failure
     */

    override suspend fun downloadMapData(url: String, destinationFile: File): MapDataDownloadResult {
       return try {
           val fileName = destinationFile.name
           val fileNameZip = "$fileName.zip"
           val path = destinationFile.path
           
           // destinationFile is used as a directory: the archive is saved inside it as
           // "<name>.zip", e.g. maps/site1/site1.zip.
           if (!destinationFile.exists()) {
               destinationFile.mkdirs()
           }

           LogHelper.logWithTag("Downloading now...")
           
           val downloadId = ketchClient.download(url, path, fileNameZip)

           // Suspends until the download reports FAILED or SUCCESS. Null and all other statuses
           // are skipped.
           val downloadCompleted = ketchClient.observeDownloadById(downloadId).first { status ->
               status?.status == Status.FAILED || status?.status == Status.SUCCESS
           }

           LogHelper.logWithTag("Download completed.")

           if (downloadCompleted?.status == Status.SUCCESS && downloadCompleted != null) {

               val downloadedFile = File(downloadCompleted.path, downloadCompleted.fileName)

               LogHelper.logWithTag("Processing downloaded file...")

               // The file is polled for because the SUCCESS status alone is not taken as proof
               // that the file is on disk.
               val isReady = waitForFile(downloadedFile)

               LogHelper.logWithTag("Processing file completed.")

               if (!isReady) {
                   return MapDataDownloadResult.Failure(
                       MapDataDownloadResult.Step.WAIT_FOR_FILE,
                       "Downloaded file is not available"
                   )
               }
               resourceRepository.processDownload(downloadCompleted, destinationFile)
           } else{
               // Removes the partial "<name>.zip.temp" left in the destination folder. If it is
               // absent, delete just returns false.
               val tempFile = File(destinationFile, "$fileNameZip.temp")

               tempFile.delete()
               MapDataDownloadResult.Failure(MapDataDownloadResult.Step.DOWNLOAD, "Download failed or incomplete")
           }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MapDataDownloadResult.Failure(
                MapDataDownloadResult.Step.DOWNLOAD,
                "Unexpected error",
                e
            )
        }
    }

    /**
     * Returns the path to the map data file
     * @param filename The name of the map data file
     * @return The path to the map data file
     */
    override fun getMapDataPath(filename: String): String? = resourceRepository.findPcapFile(filename)

    /**
     * Loads map data from the specified file
     * @param mapDataFileName The name of the map data file to load
     * @return A SiteCatalog containing the loaded map data
     */
    override suspend fun loadMapData(mapDataFileName: String): SiteCatalog? = resourceRepository.loadMapData(mapDataFileName)

    /**
     * Returns a list of available map data file names
     * @return A list of available map data file names
     */
    override fun getMapDataFileNames(): List<String> = resourceRepository.listPcapNames()
}
