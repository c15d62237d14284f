/*
 * Maps each app module to the bottom navigation items it shows: home, appointments and find care
 * for the main module, and home, resources and care team for prenatal care. Each call builds new
 * item objects. generateBottomNavMenu then keeps at most five of them.
 */
package org.galmero.physicianfinder.navigation

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.nav.GalmeroBottomNavItem
import org.galmero.physicianfinder.ui.util.intToText

/**
 * The Bottom navigation view of the application has different menus based on the Module
 */
data class GalmeroBottomNavigationView (private val module: AppModule) {

    /**
     * Builds the Items for the BottomNavigationView
     */
    fun buildItems() : List<GalmeroBottomNavItem> {
        // The when covers every subtype of the sealed AppModule, so a new module will not compile
        // until it gets a branch here.
        return when(module) {
            // Main module items share group 10090 and carry fsTags, so addTagNames tags their
            // views.
            AppModule.MainAppModule -> listOf(
                GalmeroBottomNavItem(
                    groupId = 10090,
                    fragmentId = R.id.nav_home,
                    title = R.string.title_home_screen.intToText(),
                    iconRes = R.drawable.home_24px,
                    fsTag = "#home_nav",
                ),
                GalmeroBottomNavItem(
                    groupId = 10090,
                    fragmentId = R.id.nav_appointments,
                    title = R.string.nav_item_appointments.intToText(),
                    iconRes = R.drawable.calendar_month_24px,
                    fsTag = "#appt_nav",
                ),
                GalmeroBottomNavItem(
                    groupId = 10090,
                    fragmentId = R.id.nav_find_care,
                    title = R.string.title_find_care.intToText(),
                    iconRes = R.drawable.search_24px,
                    fsTag = "#findCare_nav"
                )
            )
            // Prenatal items use group 20090 and set no fsTag, so their views get no tag name when
            // the menu is built.
            AppModule.PrenatalCareModule -> listOf(
                GalmeroBottomNavItem(
                    groupId = 20090,
                    fragmentId = R.id.nav_pn_home,
                    title = R.string.title_home_screen.intToText(),
                    iconRes = R.drawable.home_24px,
                ),
                GalmeroBottomNavItem(
                    groupId = 20090,
                    fragmentId = R.id.nav_pn_resources,
                    title = R.string.title_pn_resources.intToText(),
                    iconRes = R.drawable.ic_menu_book_24px,
                ),
                GalmeroBottomNavItem(
                    groupId = 20090,
                    fragmentId = R.id.nav_pn_care_team,
                    title = R.string.title_pn_care_team.intToText(),
                    iconRes = R.drawable.groups_24px,
                )
            )
        }
    }
}
