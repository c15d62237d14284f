/*
 * Stores JSON documents as files under the app's private files directory. Gamification content
 * goes in a gamification folder, and the document index and named documents go in an mpjs folder.
 * Every public method resolves its folder on each call, creating the folder if needed, and then
 * reads, writes or checks one file. Failures are logged and turned into false or an empty string
 * rather than thrown, so callers cannot tell a missing file from an empty one.
 */
package org.galmero.physicianfinder.data.repository

import android.app.Application
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LocalDocumentStoreImpl : JsonDocumentStore, KoinComponent {

    companion object {
        const val GAMIFICATION_CONTENT_FILE = "gamification.json"
        const val MPJ_DOCUMENTS_FILE = "mpjDocuments.json"
        const val GAMIFICATION_FOLDER_NAME = "gamification"
        const val MPJ_DOCUMENTS_FOLDER_NAME = "mpjs"
    }

    /**
     * Provides filesDir, and it is injected lazily on first use.
     */
    private val application: Application by inject()

    /**
     * The result of mkdirs is not checked, so a folder that cannot be created surfaces later as a
     * failed read or write.
     */
    private fun getOrCreateDirectory(fileDirectory: String): File {
        val file = File(application.applicationContext.filesDir, fileDirectory)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private fun getGamificationDirectory() = getOrCreateDirectory(GAMIFICATION_FOLDER_NAME)

    private fun getMpjDocumentsDirectory() = getOrCreateDirectory(MPJ_DOCUMENTS_FOLDER_NAME)

    /**
     * Any exception while checking, such as a security error, counts as the file being absent.
     */
    private fun hasLocalFile(directory: File, documentName: String): Boolean {
        return try {
            File(directory, documentName).exists()
        } catch (ex: Exception) {
            Timber.e("[hasLocalFile] Failed. Exception:  ${ex.message}")
            false
        }
    }

    /**
     * Reads in 1024-character chunks until read returns -1 and appends only the count actually
     * read, so the last partial chunk is kept intact. Any failure, including a missing file,
     * yields "".
     */
    private fun readLocalFile(directory: File, fileName: String): String {
        return try {
            FileInputStream(File(directory, fileName)).use { fileInputStream ->
                val reader = InputStreamReader(fileInputStream)
                val buffer = CharArray(1024)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                reader.close()
                builder.toString()
            }
        } catch (ex: Exception) {
            Timber.e("[getLocalContent] Failed. Exception: ${ex.message}")
            ""
        }
    }

    /**
     * The existing file is deleted before writing. If the write then fails, the old content is
     * already gone, and the error is only logged.
     */
    private fun writeLocalFile(jsonAsString: String, directory: File, documentName: String) {
        try {
            val file = File(directory, documentName)
            if (file.exists()) {
                file.delete() // Delete the existing file
            }
            FileOutputStream(file).use { fileOutputStream ->
                val writer = OutputStreamWriter(fileOutputStream)
                writer.write(jsonAsString)
                writer.close()
            }
            // Update permissions: only allow read/write for the app owner
            file.setReadable(false, /* ownerOnly = */ false)
            file.setWritable(false, /* ownerOnly = */ false)
            file.setReadable(true, /* ownerOnly = */ true)
            file.setWritable(true, /* ownerOnly = */ true)
        } catch (ex: Exception) {
            Timber.e("[writeJsonToLocalFile] Failed. Exception:  ${ex.message}")
        }
    }

    override fun getJsonData(): String {
        return readLocalFile(getGamificationDirectory(), GAMIFICATION_CONTENT_FILE)
    }

    /**
     * Returns the raw text of the mpjDocuments.json index, which is the same file saveJson writes.
     */
    override fun getDocumentName(): String {
        return readLocalFile(getMpjDocumentsDirectory(), MPJ_DOCUMENTS_FILE)
    }

    /**
     * The name gets ".json" appended, so "abc" becomes mpjs/abc.json. A name of "mpjDocuments"
     * targets the index file that saveJson writes.
     */
    override fun saveDocument(jsonAsString: String, documentName: String) {
        writeLocalFile(jsonAsString, getMpjDocumentsDirectory(), documentName+".json")
    }

    override fun saveJson(jsonAsString: String) {
        writeLocalFile(jsonAsString, getMpjDocumentsDirectory(), MPJ_DOCUMENTS_FILE)
    }

    override fun saveDefaultJson(jsonAsString: String) {
        writeLocalFile(jsonAsString, getGamificationDirectory(), GAMIFICATION_CONTENT_FILE)
    }

    override fun isEmpty(): Boolean {
        // Returns true when the mpjs documents file does not exist.
        return !hasLocalFile(getMpjDocumentsDirectory(), MPJ_DOCUMENTS_FILE)
    }

    /**
     * Reports whether the gamification file exists. GamificationRepositoryImpl uses this to decide
     * whether it must fetch remotely.
     */
    override fun isLoaded(): Boolean {
        return hasLocalFile(getGamificationDirectory(), GAMIFICATION_CONTENT_FILE)
    }

    override fun hasDocument(documentName: String): Boolean {
        return hasLocalFile(getMpjDocumentsDirectory(), documentName+".json")
    }

    override fun loadDocument(documentName: String): String {
        return readLocalFile(getMpjDocumentsDirectory(), documentName+".json")
    }
}
