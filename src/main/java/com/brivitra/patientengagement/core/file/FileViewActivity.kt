/*
 * Shows one file full screen in a Compose scaffold, with a top bar above a FileView. Callers build
 * the launch intent with makeIntent, and onCreate reads the Uri and mime type back from it. The
 * activity finishes without content if either extra is missing, or if a post-login view opens
 * while the application API reports the user as not fully authenticated. The top bar's close
 * button finishes the activity, and the menu's visibility depends on the application type. Every
 * user interaction resets the application's idle timer.
 */
package com.brivitra.patientengagement.core.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.brivitra.patientengagement.core.compat.getParcelableExtraCompat
import com.brivitra.patientengagement.core.component.ApplicationType
import com.brivitra.patientengagement.core.component.util.applicationApi
import com.brivitra.patientengagement.core.compose.bar.CoreTopBar
import com.brivitra.patientengagement.core.compose.bar.menu.CoreBarMenu
import com.brivitra.patientengagement.core.compose.button.icon.CoreCloseIconButton
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils.addEdgeToEdgePadding
import com.brivitra.patientengagement.core.web.MimeType

/**
 * Constructs a compose view that displays a file
 */
class FileViewActivity : CoreActivity() {
    companion object {
        /**
         * Key value for the Intent that holds the Uri of file to display to the user.
         */
        private const val EXTRA_FILE_URI = "FileViewActivity#FILE_URI"

        /**
         * Key value for the Intent that holds the mime type of the file should be used.
         */
        private const val EXTRA_FILE_MIME_TYPE = "FileViewActivity#FILE_MIME_TYPE"

        /**
         * Key value for the Intent that holds if the shown file is viewed during PostLogin
         * The default is true
         */
        private const val EXTRA_IS_POST_LOGIN = "FileViewActivity#IS_POST_LOGIN"

        /**
         * The extra keys are private, so this builder yields exactly the extras onCreate reads;
         * isPostLogin defaults to true, matching the default used when reading it back.
         */
        fun makeIntent(
            context: Context,
            fileUri: Uri,
            mimeType: String,
            isPostLogin: Boolean = true
        ): Intent =
            Intent(context, FileViewActivity::class.java).apply {
                putExtra(EXTRA_FILE_URI, fileUri)
                putExtra(EXTRA_FILE_MIME_TYPE, mimeType)
                putExtra(EXTRA_IS_POST_LOGIN, isPostLogin)
            }
    }

    /**
     * Bedside never shows the menu, MyChart shows it only when fully authenticated, and any other
     * type shows it, including a null applicationApi, since the when then falls to else.
     */
    private val shouldShowMenu
        get() =
            when (applicationApi?.applicationType) {
                ApplicationType.Bedside -> false
                ApplicationType.MyChart -> applicationApi?.isFullyAuthenticated == true
                else -> true
            }

    /**
     * A null applicationApi makes the comparison null == false, which is false, so the activity
     * then stays open even for post-login views.
     */
    private val shouldFinishOnCreate: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_POST_LOGIN, true) && applicationApi?.isFullyAuthenticated == false

    @Composable
    private fun ActivityContent(fileUri: Uri, mimeType: String) {
        Scaffold(
            modifier = Modifier.addEdgeToEdgePadding(start = false, top = false, end = false),
            topBar = {
                CoreTopBar(
                    title = fileUri.lastPathSegment.orEmpty(),
                    canExpand = false,
                    actions = {
                        CoreCloseIconButton(onClick = { finish() })

                        if (shouldShowMenu) {
                            CoreBarMenu()
                        }
                    }
                )
            },
        ) { innerPadding ->
            FileView(
                modifier = Modifier.addEdgeToEdgePadding(top = false).padding(innerPadding),
                fileUri = fileUri,
                mimeType = MimeType.fromString(mimeType)
            )
        }
    }

    @Preview
    @Composable
    private fun ActivityContentPreview() {
        // An empty mime type is passed through MimeType.fromString for the preview.
        ActivityContent(Uri.parse("file:///path/to/example/preview.file"), "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before the extras are read, so an unauthenticated post-login launch never builds
        // any UI.
        if (shouldFinishOnCreate) {
            finish()
            return
        }

        val fileUri = intent.getParcelableExtraCompat(EXTRA_FILE_URI, Uri::class.java)

        if (fileUri == null) {
            finish()
            return
        }

        val mimeType = intent.getStringExtra(EXTRA_FILE_MIME_TYPE)

        if (mimeType == null) {
            finish()
            return
        }

        // Reached only when both extras are non-null, so ActivityContent receives non-null values.
        setContent {
            ActivityContent(fileUri, mimeType)
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // The reset is skipped silently when applicationApi is null.
        applicationApi?.resetIdleTimer()
    }
}
