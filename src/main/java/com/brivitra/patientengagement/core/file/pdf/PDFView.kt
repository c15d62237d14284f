/*
 * Shows a PDF inside Compose by inflating a layout that holds a PdfViewerFragment through
 * AndroidViewBinding. Each update pass fetches the hosted fragment, stores it in remembered state
 * and loads pdfUri into it. A separate effect reads that stored fragment and calls refreshView
 * each time the configuration's orientation is emitted.
 */
package com.brivitra.patientengagement.core.file.pdf

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.brivitra.patientengagement.core.databinding.WpPdfFragmentContainerViewBinding
import com.brivitra.patientengagement.pdfviewer.PdfViewerFragment

@Composable
fun PDFView(pdfUri: Uri) {
    val configuration = LocalConfiguration.current
    // Holds the fragment found by the update block so the orientation effect can reach it. It is
    // null until the first update runs, so an earlier emission refreshes nothing.
    val pdfFragment: MutableState<PdfViewerFragment?> = remember {
        mutableStateOf(null)
    }

    // Refresh the hosted PDF fragment whenever the orientation changes
    LaunchedEffect(configuration) {
        snapshotFlow { configuration.orientation }
            .collect {
                pdfFragment.value?.refreshView()
            }
    }

    AndroidViewBinding(
        factory = WpPdfFragmentContainerViewBinding::inflate,
        modifier = Modifier
            .background(Color.White),
        update = {
            pdfFragment.value = fragmentContainerView.getFragment<PdfViewerFragment>().apply {
                disableSnackbar()
                reloadPdfFile(pdfUri)
            }
        },
    )
}
