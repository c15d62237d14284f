package com.brivitra.patientengagement.core.utilities

import android.content.Intent
import android.net.Uri

object IntentUtil {
    /** An intent that opens the address in the device's browser. */
    @JvmStatic
    fun getBrowserIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
