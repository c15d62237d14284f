/*
 * Adds a dropdown entry that closes the menu and then opens the app preferences screen if one is
 * available.
 */
package com.brivitra.patientengagement.core.compose.bar.menu.item

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.util.refApi
import com.brivitra.patientengagement.core.compose.MyChartText

@Composable
fun CoreBarMenuItemAppPreferences(onDismiss: () -> Unit) {
    // Read here because the onClick lambda is not composable and cannot read LocalContext.
    val context = LocalContext.current
    // If refApi or its intent is null, the menu still closes but nothing is launched.
    DropdownMenuItem(
        onClick = {
            onDismiss()
            refApi?.getAppPreferencesIntent(context)?.let { context.startActivity(it) }
        }
    ) {
        MyChartText(stringResource(R.string.wp_core_bar_menu_app_preferences))
    }
}
