package com.evvera.data

import com.evvera.model.domain.SiteCatalog
import java.io.File

/**
 * Interface for downloading and managing map data files
 */
internal interface MapDataSource {
    /**
     * Downloads map data from the specified URL to the given destination file
     * @param url The URL to download the map data from
     * @param destinationFile The destination file to save the downloaded data
     * @return A MapDataDownloadResult indicating success or failure
     */
    suspend fun downloadMapData(url: String, destinationFile: File): MapDataDownloadResult
    
    /**
     * Returns the path to the map data file
     * @param filename The name of the map data file
     * @return The path to the map data file
     */
    fun getMapDataPath(filename: String): String?

    /**
     * Loads map data from the specified file
     * @param mapDataFileName The name of the map data file to load
     * @return A SiteCatalog containing the loaded map data
     */
    suspend fun loadMapData(mapDataFileName: String): SiteCatalog?

    /**
     * Returns a list of available map data file names
     * @return A list of available map data file names
     */
    fun getMapDataFileNames(): List<String>

}
