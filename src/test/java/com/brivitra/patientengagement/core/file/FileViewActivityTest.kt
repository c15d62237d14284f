/*
 * Opens FileViewActivity under Robolectric twice: once with a PDF file in the cache directory, and
 * once with the file URI extra removed from the same intent. The first launch must host exactly
 * one PdfViewerFragment. The second must finish at once and add no fragment. This shows that
 * makeIntent carries the file in the extra named FileViewActivity#FILE_URI.
 */
package com.brivitra.patientengagement.core.file

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.pdfviewer.PdfViewerFragment
import epic.mychart.android.library.api.classes.WPAPIApplication
import org.galmero.physicianfinder.newComposeMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileViewActivityTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsAPdfInTheViewerAndNothingWithoutAFile() {
        // As the host app starts the SDK (its theme, components) before it opens the SDK's screens.
        newComposeMainThread()
        WPAPIApplication.initializeApplication(context)
        // The file only needs to exist and begin with a PDF header line; it is not a full
        // document.
        val file = File(context.cacheDir, "summary.pdf").apply { writeText("%PDF-1.4") }
        val activity = Robolectric.buildActivity(FileViewActivity::class.java,
            FileViewActivity.makeIntent(context, Uri.fromFile(file), "application/pdf", isPostLogin = false)).setup().get()
        // single() also fails the test if more than one viewer was added.
        val viewer = activity.supportFragmentManager.fragments.filterIsInstance<PdfViewerFragment>().single()
        assertTrue(viewer.isAdded)

        val noFile = Robolectric.buildActivity(FileViewActivity::class.java,
            FileViewActivity.makeIntent(context, Uri.fromFile(file), "application/pdf", isPostLogin = false).apply { removeExtra("FileViewActivity#FILE_URI") })
            .setup().get()
        assertTrue(noFile.isFinishing)
        // No fragment at all was added, not merely no viewer.
        assertEquals(0, noFile.supportFragmentManager.fragments.size)
    }
}
