/*
 * Renders a PDF from a content Uri into ImageViews stacked in a vertical LinearLayout inside a
 * ScrollView. The host chooses the file with reloadPdfFile; refreshView does the drawing and is
 * also called from onViewCreated, so a Uri given before the view exists is drawn once it does. The
 * page container is held only between onCreateView and onDestroyView, and refreshView does nothing
 * without it or without a Uri. Failures show a snackbar unless disableSnackbar was called.
 */
package com.brivitra.patientengagement.pdfviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a PDF file: its pages one under another, drawn at the width of the screen.
 */
class PdfViewerFragment : Fragment() {
    /**
     * Null outside the view's lifetime.
     */
    private var pages: LinearLayout? = null
    private var pdfUri: Uri? = null
    /**
     * True until disableSnackbar is called.
     */
    private var showsSnackbar = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Views are built in code; no layout is inflated.
        val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        this.pages = pages
        return ScrollView(context).apply { addView(pages) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws a file that was set before the view existed.
        refreshView()
    }

    override fun onDestroyView() {
        // Dropped so the fragment holds no destroyed view; later refreshView calls return early.
        pages = null
        super.onDestroyView()
    }

    /** Failures to show the file are not told in a snackbar (the host tells them). */
    fun disableSnackbar() {
        showsSnackbar = false
    }

    /** Shows the file, unless it is the one shown. */
    fun reloadPdfFile(uri: Uri) {
        // The same Uri is ignored; call refreshView to redraw it.
        if (uri == pdfUri) return
        pdfUri = uri
        refreshView()
    }

    /** Draws the pages again, at the view's present width (after a turn of the screen). */
    fun refreshView() {
        val pages = pages ?: return
        val uri = pdfUri ?: return
        // Earlier pages are cleared so a redraw does not append duplicates.
        pages.removeAllViews()
        // The display's full pixel width, not the view's measured width.
        val width = resources.displayMetrics.widthPixels
        try {
            // A null descriptor fails on !! with NullPointerException, which the Exception catch
            // below handles.
            requireContext().contentResolver.openFileDescriptor(uri, "r")!!.use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    for (index in 0 until renderer.pageCount) {
                        // Each bitmap keeps the page's ratio: a 612 by 792 page at width 1080 gets
                        // height 1080 * 792 / 612 = 1397 after integer division.
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                            // The bitmap starts white so pages without a background do not render
                            // on transparency.
                            bitmap.eraseColor(Color.WHITE)
                            // With no clip and no matrix, the page is scaled to fill the whole
                            // bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.addView(ImageView(requireContext()).apply {
                                setImageBitmap(bitmap)
                                // Lets the ImageView size itself to the bitmap's ratio.
                                adjustViewBounds = true
                            })
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Pages already added before the failure stay shown.
            if (showsSnackbar) {
                Snackbar.make(pages, R.string.wp_file_view_file_cannot_be_displayed_title, Snackbar.LENGTH_LONG).show()
            }
        } catch (e: OutOfMemoryError) {
            // Pages already added are removed to free their bitmaps.
            pages.removeAllViews()
            if (showsSnackbar) {
                Snackbar.make(pages, R.string.wp_file_view_file_cannot_be_displayed_title, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
