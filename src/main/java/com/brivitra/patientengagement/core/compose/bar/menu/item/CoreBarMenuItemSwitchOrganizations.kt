/*
 * Adds a dropdown menu entry that asks the application API to switch organization with the current
 * context, then calls onDismiss.
 */
package com.brivitra.patientengagement.core.compose.bar.menu.item

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.util.getApplicationApi

@Composable
fun CoreBarMenuItemSwitchOrganizations(onDismiss:()->Unit) {

    val context = LocalContext.current
    // This entry is always shown, unlike the logout entry; with no application API, a click only
    // dismisses the menu.
    DropdownMenuItem(
        content = {
            Text(text = stringResource(id = R.string.wp_topbar_menu_switch))
        },
        onClick = {
            getApplicationApi()?.switchOrg(context)
            onDismiss()
        }
    )

}
