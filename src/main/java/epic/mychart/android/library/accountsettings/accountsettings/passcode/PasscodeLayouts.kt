package epic.mychart.android.library.accountsettings.accountsettings.passcode

import androidx.compose.runtime.Composable

/**
 * The pieces of the passcode workflow's pages: the header of the new-passcode page, and the header
 * and body of the page that manages a passcode already set.
 */
internal object PasscodeLayouts {
    val entryHeader: @Composable (Boolean) -> Unit = { PasscodeEntryHeaderImage.Content(it) }
    val manageHeader: @Composable (Boolean) -> Unit = { PasscodeManageHeaderImage.Content(it) }
    val manageBody: @Composable () -> Unit = { PasscodeManageBodyView.Content() }
}
