package com.brivitra.patientengagement.core.utilities.file

import android.content.Context
import java.io.File

object FileUtil {
    /** Told which file type the user chose for a web page's upload, or that they chose none. */
    interface FileChooserTypeSelectionListener {
        fun onUserChoseType(type: FileChooserType)

        fun onUserCanceledTypeSelection()
    }

    /** The places the SDK keeps its files. */
    enum class FileType(private val folder: String) {
        /** Files kept while they are used, in the app's cache. */
        MYCHART_INTERNAL_CACHE("mychart"),

        /** Copies of files handed to other apps (through the SDK's file provider, res/xml/wp_file_provider_paths.xml). */
        MYCHART_INTERNAL_CACHE_SHARED("mychart_shared");

        fun getPath(context: Context): File = File(context.cacheDir, folder)
    }

    /** The authority of the SDK's file provider, which hands out the shared files. */
    @JvmStatic
    fun getMyChartAuthority(context: Context): String = context.packageName + ".mychartfileprovider"

    /** The folder of the file type, made when it is missing. */
    @JvmStatic
    fun getDirectory(context: Context, type: FileType): File = type.getPath(context).apply { mkdirs() }
}
