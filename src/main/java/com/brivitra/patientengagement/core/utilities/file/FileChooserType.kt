package com.brivitra.patientengagement.core.utilities.file

import androidx.annotation.StringRes
import com.brivitra.patientengagement.core.R

/**
 * What a web page's file upload takes: a photo from the camera or a file the user picks. The value is
 * also the request code of the permission request that the type waits on.
 */
enum class FileChooserType(val value: Int, @StringRes val titleResId: Int) {
    CAMERA(1, R.string.wp_file_chooser_take_photo),
    FILE(2, R.string.wp_file_chooser_choose_file);

    companion object {
        /** The type of the value, or null for a value no type has. */
        @JvmStatic
        fun fromValue(value: Int): FileChooserType? = entries.firstOrNull { it.value == value }
    }
}
