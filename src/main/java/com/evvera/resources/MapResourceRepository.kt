/*
 * Declares the operations for preparing, locating and loading offline map resources and pcap
 * files, with places exposed as observable state.
 */
package com.evvera.resources

import com.evvera.data.MapDataDownloadResult
import com.evvera.model.domain.SiteCatalog
import com.evvera.model.dto.PlaceDto
import com.ketch.DownloadModel
import java.io.File
import kotlinx.coroutines.flow.StateFlow

interface MapResourceRepository {

    val placesFlow: StateFlow<List<PlaceDto>>

    val manifestDir: File
    val pcapDir: File

    //Asset/folder related functions
    fun copyAssets(): Boolean
    fun findPcapFile(filename: String): String?
    fun listPcapNames(): List<String>
    /**
     * Returns a result that names the failing step instead of throwing.
     */
    suspend fun processDownload(resultModel: DownloadModel, destinationFile: File): MapDataDownloadResult
    suspend fun loadMapData(mapDataFileName: String?): SiteCatalog?
}
