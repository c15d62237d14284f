/*
 * Adds a logout entry to a top-bar dropdown menu, unless an application API reports that logout is
 * disabled. Clicking the entry asks that API to log out with the current context, then calls
 * onDismiss so the caller can close the menu.
 */
package com.brivitra.patientengagement.core.compose.bar.menu.item

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.util.getApplicationApi

@Composable
fun CoreBarMenuItemLogOut(onDismiss: () -> Unit){

    val applicationApi= getApplicationApi()
    // Hidden only when an application API is present and disables the logout button
    if (applicationApi == null || applicationApi.shouldEnableLogoutButton()) {
        // The context is read here because composition locals can only be read during composition,
        // not inside the click lambda.
        val context = LocalContext.current
        DropdownMenuItem(
            content = {
                Text(text = stringResource(id = R.string.wp_topbar_menu_logout))
            },
            onClick ={
                getApplicationApi()?.logout(context, null, false, false)
               onDismiss()
            
            }
        )
    }

}

@Preview
@Composable
private fun CoreBarMenuItemLogOutPreview(){
    // The preview passes a dismiss callback that does nothing.
    CoreBarMenuItemLogOut({}
    )
}
