/*
 * Rebuilds a BottomNavigationView's menu from the first five items built for an AppModule. After a
 * post, it tags each item's view with its fsTag through FS.setTagName.
 */
package org.galmero.physicianfinder.navigation

import android.view.View
import com.fullstory.FS
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.galmero.physicianfinder.compose.uimodels.nav.GalmeroBottomNavItem

internal fun BottomNavigationView.generateBottomNavMenu(module: AppModule) {
    val tabs = GalmeroBottomNavigationView(module).buildItems().take(5)

    // An empty item list leaves the current menu as it is instead of clearing it.
    if (tabs.isNotEmpty()) {
        val menu = menu
        menu.clear()

        for (item in tabs) {
            menu.add(
                item.groupId,
                item.fragmentId,
                item.order,
                item.title
            ).setIcon(item.iconRes)
        }

        // now re-apply the tag names
        post {
            addTagNames(tabs, this)
        }
    }
}

/**
 * Items with no fsTag, or whose id finds no view, are skipped.
 */
private fun addTagNames(tabs: List<GalmeroBottomNavItem>, bottomNavigationView: BottomNavigationView) {

    for(item in tabs) {
        item.fsTag?.let {
            bottomNavigationView.findViewById<View>(item.fragmentId)?.let { i ->
                FS.setTagName(i, it)
            }
        }
    }
}
