/*
 * Prepares and reads offline map data kept under the app's files directory. Bundled assets are
 * copied into the pcap folder. Downloaded archives are unzipped, pruned to the "sdk" and "maps"
 * folders, and flattened so their files sit in one directory. A places JSON file in the manifest
 * folder is parsed into flat place records, published through placesFlow, and then linked into a
 * tree of sites, buildings and points of interest. The lookup and load methods only read files
 * already on disk and never fetch or unpack anything themselves.
 */
package com.evvera.resources

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvera.data.MapDataDownloadResult
import com.evvera.model.domain.SiteCatalog
import com.evvera.model.dto.PlaceDto
import com.evvera.model.dto.toBuilding
import com.evvera.model.dto.toPointOfInterest
import com.evvera.model.dto.toSite
import com.evvera.util.AppContextHolder
import com.evvera.util.LogHelper
import com.ketch.DownloadModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

class MapResourceHandler : MapResourceRepository, KoinComponent {

    private val contextProvider: Lazy<Context> = lazy { AppContextHolder.getAppContext() }
    private val context: Context by contextProvider

    private val assetsFolder = "data"

    /**
     * Both folders are resolved while the object is constructed, which reads context and forces
     * the lazy provider at once, so the app context must be available before this class is
     * created.
     */
    override val manifestDir: File = File(context.filesDir, "manifest")
    override val pcapDir: File = File(context.filesDir, "pcaps")

    /**
     * Holds the list from the latest loadMapData call. It starts empty and is replaced whole on
     * each load, including with an empty list when reading fails.
     */
    private val _placesFlow = MutableStateFlow<List<PlaceDto>>(emptyList())
    override val placesFlow: StateFlow<List<PlaceDto>> = _placesFlow

    /**
     * Links the flat place list into a hierarchy by parent id: points of interest attach to
     * buildings or sites, and buildings attach to sites. For example, a building B with parentId S
     * and a POI P with parentId B yield site S containing B, which contains P. Records whose
     * parent id matches no building or site are left out, and every type other than site or
     * building is treated as a POI.
     */
    private fun buildMapDb(flatList: List<PlaceDto>): SiteCatalog {
        val nonSiteNonBuilding = flatList.filter { it.type != "site" && it.type != "building" }

        val poisFlat = nonSiteNonBuilding.map { dto -> dto.toPointOfInterest() }
        val poisByParent =
            poisFlat.groupBy { it.parentId }

        val buildings =
            flatList.filter { it.type == "building" }.map { dto ->
                val children = poisByParent[dto.id] ?: emptyList()
                dto.toBuilding(children)
            }
        val buildingsByParent = buildings.groupBy { it.parentId }

        // A site receives both its buildings and any POIs whose parentId is the site's own id.
        val sites =
            flatList.filter { it.type == "site" }.map { dto ->
                dto.toSite(
                    children = buildingsByParent[dto.id] ?: emptyList(),
                    pois = poisByParent[dto.id] ?: emptyList()
                )
            }

        LogHelper.logWithTag("WaylineMapDB building completed. Number of Sites: ${sites.size}")
        return SiteCatalog(sites)
    }

    /**
     * Recursively mirrors an asset path into destinationDir, keeping the path's last segment as
     * the folder or file name. AssetManager.list returns an empty array for a plain file, which is
     * how a leaf is told apart from a folder; a null result stops the copy for that path.
     */
    private fun copyAssetTree(assetPath: String, destinationDir: File) {
        val assetManager = context.assets
        val assets = assetManager.list(assetPath) ?: return

        if (assets.isEmpty()) {
            val destinationFile = File(destinationDir, File(assetPath).name)
            destinationFile.parentFile?.mkdirs()

            assetManager.open(assetPath).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // The archive is expanded into the same folder as the copied file, after the copy has
            // finished.
            if (destinationFile.name.endsWith(".zip")) {
                unzipFile(destinationFile, destinationDir)
            }
        } else {
            val subDir = File(destinationDir, File(assetPath).name)

            if (!subDir.exists()) {
                subDir.mkdirs()
            }

            for (asset in assets) {
                copyAssetTree("$assetPath/$asset", subDir)
            }
        }
    }

    /**
     * Moves every file found in nested folders up into sourceDir, then deletes all the nested
     * folders. Files are copied rather than moved, so the originals go away only with their
     * folders. When two files share a name, the one walked first wins and later ones are skipped;
     * a file already at the top level is never overwritten.
     */
    private fun flattenDirectory(sourceDir: File) {
        if (!sourceDir.exists()) return

        val foldersToDelete = mutableListOf<File>()

        LogHelper.logWithTag("\tFlattening directory content.")

        sourceDir.walk().forEach { file ->
            if (file.isDirectory && file != sourceDir) {
                foldersToDelete.add(file)
            }
            // Files sitting directly in sourceDir are left in place.
            if (file.isFile && file.parentFile != sourceDir) {
                try {
                    val targetFile = File(sourceDir, file.name)
                    if (targetFile.exists()) {
                        LogHelper.logWithTag("\t\t**Skipping file (already exists): ${file.name}")
                        return@forEach
                    }

                    file.copyTo(targetFile)
                    LogHelper.logWithTag("\t\t--Moved ${file.name} to ${targetFile.absolutePath}")

                    // The zip is unpacked from its nested location into sourceDir; any failure
                    // here is caught below and only logged.
                    if (file.name.endsWith(".zip")) {
                        unzipFile(file, sourceDir)
                    }
                } catch (e: Exception) {
                    LogHelper.logWithTag("\t\t!!Error flattening file: ${file.absolutePath}")
                }
            }
        }

        // Deleting the longest paths first removes child folders before their parents.
        foldersToDelete.sortedWith(PathLengthComparator()).forEach { folder ->
            if (folder.deleteRecursively()) {
                LogHelper.logWithTag("\tDeleted folder: ${folder.absolutePath}")
            } else {
                LogHelper.logWithTag("\tFailed to delete folder: ${folder.absolutePath}")
            }
        }
    }

    /**
     * Reads the named file from manifestDir and parses it as a JSON array of places. Any failure,
     * such as a missing file, unreadable text or malformed JSON, is logged and replaced by an
     * empty list.
     */
    private fun loadPlaces(mapDataFileName: String): List<PlaceDto> {
        return try {
            val file = File(manifestDir, mapDataFileName)

            if (!file.exists()) {
                throw FileNotFoundException("File not found at ${file.absolutePath}")
            }

            val jsonString = file.bufferedReader().use { it.readText() }

            val listType = object : TypeToken<List<PlaceDto>>() {}.type
            Gson().fromJson<List<PlaceDto>>(jsonString, listType)
        } catch (e: Exception) {
            LogHelper.logWithTag("Fetching/Reading Wayline json data failed. Exception: ${e.message}")
            emptyList()
        }
    }

    /**
     * Deletes every top-level folder of sourceDir except "sdk" and "maps"; plain files and
     * anything inside the kept folders are untouched. A delete that fails or throws is logged for
     * that folder and does not stop the loop.
     */
    private fun removeUnwantedDirs(sourceDir: File) {
        val directoriesToKeep = setOf("sdk", "maps")

        LogHelper.logWithTag("\tChecking for unwanted directories.")

        sourceDir.listFiles()?.forEach { file ->
            val fileName = file.name
            try {
                if (file.isDirectory && !directoriesToKeep.contains(file.name)) {
                    LogHelper.logWithTag("\t\t**Removing unwanted directory: ${file.name}")

                    val deleted = file.deleteRecursively()

                    if (!deleted) {
                        LogHelper.logWithTag("\t\t**Failed to delete unwanted directory: ${file.name}")
                    }
                }
            } catch (e: Exception) {
                LogHelper.logWithTag("\t**Error when removing unwanted directory: $fileName. Error: ${e.message}")
            }
        }
    }

    /**
     * Streams each zip entry into targetDirectory and creates parent folders on demand, so
     * directory entries themselves are skipped. Afterwards it deletes a file with the archive's
     * name inside targetDirectory. Any exception is logged and rethrown so the caller can report
     * the failure.
     */
    private fun unzipFile(zipFile: File, targetDirectory: File) {
        try {
            ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipInputStream ->
            val buffer = ByteArray(4096)
            var zipEntry: ZipEntry? = zipInputStream.nextEntry

            while (zipEntry != null) {
                if (!zipEntry.isDirectory) {
                    LogHelper.logWithTag("\tUnzipping ${zipEntry.name}")

                    val file = File(targetDirectory, zipEntry.name)

                    // Canonical paths resolve ".." segments and links before the prefix check.
                    val filePath = file.canonicalPath
                    // The appended separator matters: with a target of /data/maps, an entry
                    // resolving to /data/maps2/x would pass a bare prefix test but fails this one.
                    val directoryPath = targetDirectory.canonicalPath
                    // Entries must resolve to a path inside the target directory
                    if (!filePath.startsWith(directoryPath + File.separator)) {
                        LogHelper.logWithTag("\t\tZip path traversal detected in file ${zipEntry.name}. Skipping that file")
                    } else {
                        file.parentFile?.mkdirs()

                        FileOutputStream(file).use { fileOutputStream ->
                        var length: Int
                        // read returns -1 at the end of the current entry, not the whole archive,
                        // so this loop copies exactly one entry.
                        while (zipInputStream.read(buffer).also { length = it } != -1) {
                            fileOutputStream.write(buffer, 0, length)
                        }
                        }
                    }
                }
                zipInputStream.closeEntry()
                zipEntry = zipInputStream.nextEntry
            }

            }

            val deleted = File(targetDirectory.absolutePath, zipFile.name).delete()

            if (deleted) {
                LogHelper.logWithTag("\tDeleted zip file: ${zipFile.name}")
            } else {
                LogHelper.logWithTag("\tFailed to delete zip file: ${zipFile.name}")
            }

        } catch (e: Exception) {
            LogHelper.logWithTag("\tFailed to unzip file: ${e.message}")
            throw e
        }
    }

    /**
     * Searches pcapDir and all its subfolders, returning the first exact name match in walk order,
     * or null if there is none. Unlike listPcapNames, it accepts any extension.
     */
    override fun findPcapFile(filename: String): String? =
        pcapDir.walk().firstOrNull { file ->
            file.isFile && file.name == filename
        }?.absolutePath

    /**
     * Lists bare file names rather than paths of .pcap files at any depth; the same name in
     * different folders appears more than once.
     */
    override fun listPcapNames(): List<String> =
        pcapDir.walk().filter { it.isFile && it.extension == "pcap" }.map { it.name }.toList()

    /**
     * Copies the bundled "data" asset tree into pcapDir, producing pcapDir/data/... Only an
     * IOException becomes false; other exceptions propagate.
     */
    override fun copyAssets() = try {
        copyAssetTree(assetsFolder, pcapDir)
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }

    /**
     * Unzips the downloaded archive at resultModel.path into destinationFile, then prunes and
     * flattens the download folder itself. An unzip failure returns a Failure tagged UNZIP;
     * otherwise Success is returned.
     */
    override suspend fun processDownload(
        resultModel: DownloadModel,
        destinationFile: File
    ): MapDataDownloadResult {
        val zipFile = File(resultModel.path, resultModel.fileName)

        try {
            unzipFile(zipFile, destinationFile)
        } catch (e: Exception) {
            return MapDataDownloadResult.Failure(
                MapDataDownloadResult.Step.UNZIP,
                "Failed to unzip",
                e
            )
        }

        try {
            removeUnwantedDirs(File(resultModel.path))
            flattenDirectory(File(resultModel.path))
        } catch (e: Exception) {
            MapDataDownloadResult.Failure(
                MapDataDownloadResult.Step.FLATTEN,
                "Failed to flatten directory",
                e
            )
        }

        return MapDataDownloadResult.Success
    }

    /**
     * Parses the places file, by default "places.json" in manifestDir, publishes the flat list and
     * returns the built catalog. A missing or bad file still yields an empty catalog, since
     * loadPlaces handles its own errors; null is returned only when an exception escapes, such as
     * during building.
     */
    override suspend fun loadMapData(mapDataFileName: String?): SiteCatalog? {
        try {
            val placesFileName = mapDataFileName ?: "places.json"
            val places = loadPlaces(placesFileName)
            // The flow is updated before building, so observers see the new places even if
            // building then fails.
            _placesFlow.value = places
            return buildMapDb(places)
        } catch (e: Exception) {
            LogHelper.logWithTag("Unable to load/build map db, exception: ${e.message}")
        }
        return null
    }

    /**
     * Orders files by descending absolute path length, so /a/b/c comes before /a/b; null arguments
     * are not accepted.
     */
    class PathLengthComparator : Comparator<File> {
        override fun compare(o1: File?, o2: File?) =
            o2!!.absolutePath.length.compareTo(o1!!.absolutePath.length)
    }
}
