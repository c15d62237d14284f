/*
 * Shows a menu icon button that opens a dropdown; the caller fills the dropdown through a lambda
 * that receives a dismiss callback, and a no-argument overload supplies a default set of items.
 */
package com.brivitra.patientengagement.core.compose.bar.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.brivitra.patientengagement.core.compose.bar.menu.item.CoreBarMenuItemAppPreferences
import com.brivitra.patientengagement.core.compose.bar.menu.item.CoreBarMenuItemLogOut
import com.brivitra.patientengagement.core.compose.bar.menu.item.CoreBarMenuItemSwitchOrganizations
import com.brivitra.patientengagement.core.compose.button.icon.CoreMenuIconButton

@Composable
fun CoreBarMenu(
    modifier: Modifier = Modifier,
    menuItems: @Composable ColumnScope.(onDismiss: () -> Unit) -> Unit
) {
    // Open state is remembered in this composition only, so the menu starts closed and each call
    // site tracks its own state.
    var expanded by remember { mutableStateOf(false) }

    val dismissMenu = { expanded = false }
    val openMenu = { expanded = true }
    CoreMenuIconButton(openMenu, modifier)
    DropdownMenu(expanded, dismissMenu) {
        // Items receive dismissMenu so they can close the menu themselves when chosen.
        menuItems(dismissMenu)
    }
}

@Composable
fun CoreBarMenu(modifier: Modifier = Modifier) {
    // Default items appear in the order they are called.
    CoreBarMenu(modifier) { onDismiss ->
        // Default menu items
        CoreBarMenuItemAppPreferences(onDismiss)
        CoreBarMenuItemSwitchOrganizations(onDismiss)
        CoreBarMenuItemLogOut(onDismiss)
    }
}
