package com.brivitra.patientengagement.core.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationType
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.alert.ShareWarningAlert
import com.brivitra.patientengagement.core.compose.button.CoreButton
import com.brivitra.patientengagement.core.compose.button.custom.CoreShareButton
import com.brivitra.patientengagement.core.file.pdf.PDFView
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.CoreButton as CoreButtonType
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import com.brivitra.patientengagement.core.web.MimeType
import java.io.File
import java.nio.file.Files
import java.util.UUID
import kotlin.io.copyTo
import kotlin.io.use

/**
 * Displays a view for file contents based on the file contents mime type on the themed background.
 *
 * @param modifier The modifier applied to the view.
 * @param fileUri The Uri of the local file content.
 * @param mimeType The [MimeType] of the file.
 */
@Composable
fun FileView(
    modifier: Modifier = Modifier,
    fileUri: Uri,
    mimeType: MimeType,
) {
    val theme = PEThemeProvider.currentTheme
    val context = LocalContext.current
    val shareDirectory = remember {
        // The path gets a random name once per view, and remember keeps it across recompositions,
        // so each open view copies into its own folder. Nothing touches the disk until the path is
        // first read.
        lazy {
            FileUtil.getDirectory(
                context,
                FileUtil.FileType.MYCHART_INTERNAL_CACHE_SHARED,
            ).resolve(UUID.randomUUID().toString())
        }
    }
    // Null means no copy has been tried yet, and a failure means the next share attempt tries
    // again.
    val shareActionUri = remember {
        mutableStateOf<Result<Uri>?>(null)
    }
    val showZeroState = remember {
        mutableStateOf(true)
    }
    val shouldShowShareAlert = remember {
        mutableStateOf(false)
    }
    // The chooser reports back here. Only the create-document option returns a destination Uri in
    // the result data.
    val createDocumentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onCreateDocumentResult(context, result, fileUri)
        }
    }

    DisposableEffect(key1 = Unit) {
        // Leaving composition deletes this view's copies, which invalidates any content Uri handed
        // out from them. Reading the lazy value here only computes the path, and mkdirs runs only
        // when sharing is attempted.
        onDispose { shareDirectory.value.deleteRecursively() }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = theme.getBrandedColor(IPETheme.BrandedColor.BACKGROUND_COLOR))
            .padding(8.dp),
    ) {
        when (mimeType) {
            // Only PDFs are rendered inline. Every other mime type gets the zero state with a
            // share link.
            MimeType.PDF -> {
                PDFView(
                    pdfUri = fileUri,
                )
            }

            else -> {
                ZeroStateFileView(
                    modifier = Modifier.align(Alignment.Center),
                    onShare = { shouldShowShareAlert.value = true },
                )
                showZeroState.value = false
            }
        }

        // Only the MyChart application gets this floating button. The zero-state link opens the
        // same alert in any application.
        if (getApplicationApi()?.applicationType == ApplicationType.MyChart) {
            CoreShareButton(
                onClick = { shouldShowShareAlert.value = true },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp)
            )
        }

        if (shouldShowShareAlert.value) {
            ShareWarningAlert(
                shouldShowShareAlert,
                theme,
                onAllowShare = {
                    // Reuse a successful conversion, retry a failed one
                    if (shareActionUri.value == null || (shareActionUri.value?.isFailure == true)) {
                        shareActionUri.value =
                            tryConvertToContentUri(context, shareDirectory.value, fileUri)
                    }

                    shareActionUri.value?.getOrNull()?.let {
                        shareContent(
                            context,
                            createDocumentLauncher,
                            it,
                        )
                    } ?: Toast.makeText(
                        context,
                        context.getString(R.string.wp_file_view_share_error),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                },
            )
        }
    }

}

@Composable
private fun ZeroStateFileView(
    modifier: Modifier = Modifier,
    onShare: () -> Unit,
) {
    BoxWithConstraints(modifier = modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        val density = LocalDensity.current
        // The image takes a fifth of the smaller side of the available space
        val imageSize = if (constraints.maxWidth < constraints.maxHeight) {
            with(density) { (constraints.maxWidth * 0.2).toInt().toDp() }
        } else {
            with(density) { (constraints.maxHeight * 0.2).toInt().toDp() }
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.size(1.5 * imageSize),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.folder_with_heart),
                    modifier = Modifier
                        .size(imageSize)
                        .drawBehind {
                            // A radius of 0.75 times the image side gives a circle as wide as the
                            // surrounding box. For a 200 px image the radius is 150 px, so the
                            // circle is 300 px across.
                            drawCircle(
                                color = Color.White,
                                radius = (size.minDimension * 0.75).toFloat(),
                            )
                        },
                    contentDescription = null,
                )
            }
            MyChartText(
                text = stringResource(R.string.wp_file_view_file_cannot_be_displayed_title),
                modifier = Modifier.padding(top = 8.dp),
                fontRamp = FontRamp.H4,
                textAlign = TextAlign.Center,
            )
            MyChartText(
                text = stringResource(
                    R.string.wp_file_view_file_cannot_be_displayed_detailed,
                    getAppDisplayName()
                ),
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
            )
            CoreButton(
                onClick = onShare,
                modifier = Modifier.padding(top = 8.dp),
                type = CoreButtonType.ButtonType.LINK,
                text = stringResource(R.string.wp_file_view_file_cannot_be_displayed_link)
            )
        }
    }
}

@Composable
private fun ZeroStateFileViewLandscapePreview() {

    FileView(
        fileUri = Uri.parse(""),
        mimeType = MimeType.UNKNOWN
    )
}

@Composable
private fun ZeroStateFileViewPortraitPreview() {
    FileView(
        fileUri = Uri.parse(""),
        mimeType = MimeType.UNKNOWN
    )
}

/**
 * Adds an intent to the chooser to allow the user to choose where to save the content.
 *
 * @param context Context to make the contentresolver.
 * @param contentUri The content uri of the file.
 */
fun Intent.addCreateDocumentIntentToChooser(context: Context, contentUri: Uri) {
    val fileName = getFileNameFromContentUri(context, contentUri)
    val createDocumentIntent = makeCreateDocumentIntent(context, contentUri, fileName)
    this.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(createDocumentIntent))
}

private fun getAppDisplayName(): String {
    // This is "" when no application API is registered.
    return getApplicationApi()?.getAppDisplayName(getApplicationApi()?.appContext) ?: ""
}

/**
 * Returns the filename from a content uri.
 *
 * @param context Context to make the contentresolver.
 * @param contentUri The content uri of the file.
 *
 * @return The filename or empty string.
 */
fun getFileNameFromContentUri(context: Context, contentUri: Uri): String {
    // The fallback order is the provider's display name, then the Uri's last path segment, then ""
    // when the query returns no cursor.
    return context.contentResolver.query(contentUri, null, null, null, null)?.use { cursor ->
        cursor.moveToFirst()
        val fileNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // A provider without a display name column yields null here, which falls through to the
        // last path segment.
        if (fileNameIndex < 0) null else cursor.getString(fileNameIndex)
    } ?: contentUri.lastPathSegment ?: ""
}

/**
 * Creates an intent using intent action CREATE_DOCUMENT.
 *
 * @param context Context to make the contentresolver.
 * @param contentUri The content uri of the file.
 * @param fileName The filename to suggest for the filename to be saved as in the
 * create document picker.
 *
 * @return The create document intent.
 */
fun makeCreateDocumentIntent(context: Context, contentUri: Uri, fileName: String): Intent {
    return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        putExtra(Intent.EXTRA_TITLE, fileName)
        type = MimeType.getMimeTypeStringFromContentUri(context, contentUri)
    }
}

/**
 * Callback for when the create document picker intent returns a result. If a contenturi is provided
 * copy the file contents of fileUri into contentUri.
 */
fun onCreateDocumentResult(
    context: Context,
    result: ActivityResult,
    fileUri: Uri,
) {
    if (result.resultCode != Activity.RESULT_OK) {
        return
    }
    // A result with no destination Uri, as from a plain send, leaves nothing to copy.
    val uri: Uri = result.data?.data ?: return

    // If either stream cannot be opened, nothing is copied and nothing is reported. use closes
    // both streams even when the copy throws.
    context.contentResolver.openInputStream(fileUri)?.use { input ->
        context.contentResolver.openOutputStream(uri)?.use { output ->
            input.copyTo(output)
        }
    }
}

/**
 * Launches a chooser with applications to share a file.
 *
 * @param context Context to make the contentresolver.
 * @param launcher Will be called with a result when selecting an application.
 * @param contentUri The content uri of the file.
 */
fun shareContent(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contentUri: Uri,
) {

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_STREAM, contentUri)
        // Assigning flags replaces any existing ones, so read access is the only grant the
        // receiving app gets.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        type = MimeType.getMimeTypeStringFromContentUri(context, contentUri)
    }

    val shareChooserIntent = Intent.createChooser(shareIntent, null)
    // The create-document intent appears as an extra chooser entry, so the user can save the file
    // as well as send it.
    shareChooserIntent.addCreateDocumentIntentToChooser(context, contentUri)

    launcher.launch(shareChooserIntent)

}

/**
 * Tries to convert the passed in URI to a content URI for sending to external apps. If successful
 * returns result with the URI, otherwise returns failure result.
 */
internal fun tryConvertToContentUri(
    context: Context,
    shareDirectory: File,
    fileUri: Uri,
): Result<Uri> = try {
    shareDirectory.mkdirs() // Create if it doesn't exist
    val destinationFile = shareDirectory.resolve(fileUri.lastPathSegment.toString())
    val contentUri = Files.copy(
        fileUri.toFile().toPath(),
        destinationFile.toPath(),
    ).let {
        // getUriForFile throws when the authority's configured paths do not cover the shared cache
        // directory, and that also becomes a failure.
        FileProvider.getUriForFile(
            context,
            FileUtil.getMyChartAuthority(context),
            destinationFile,
            destinationFile.name,
        )
    }
    Result.success(contentUri)
} catch (e: Throwable) {
    Result.failure(e)
}
