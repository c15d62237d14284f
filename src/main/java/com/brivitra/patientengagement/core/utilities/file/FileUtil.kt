package com.brivitra.patientengagement.core.utilities.file

import android.content.Context
import java.io.File

object FileUtil {
    /** The places the SDK keeps its files. */
    enum class FileType(private val folder: String) {
        /** Files kept while they are used, in the app's cache. */
        MYCHART_INTERNAL_CACHE("mychart");

        fun getPath(context: Context): File = File(context.cacheDir, folder)
    }

    /** The folder of the file type, made when it is missing. */
    @JvmStatic
    fun getDirectory(context: Context, type: FileType): File = type.getPath(context).apply { mkdirs() }
}
