/*
 * Lists the profile tabs in declaration order. Each tab carries a title formatted from a string
 * resource through FormattedStringRes.
 */
package org.galmero.physicianfinder.compose.itemdetails

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.util.KoinContextComponent.FormattedStringRes

/**
 * Each constructor argument is evaluated once, when the enum class is first initialised. After
 * that, every tabTitle is a fixed String for the process lifetime.
 */
enum class ProfileTabs(val tabTitle: String) {

    ABOUT(tabTitle = FormattedStringRes(R.string.about).format()),
    LOCATIONS(tabTitle = FormattedStringRes(R.string.locations).format()),
    REVIEWS(tabTitle = FormattedStringRes(R.string.reviews).format()),
    OUR_TEAM(tabTitle = FormattedStringRes(R.string.our_team).format()),
    DIRECTORY(tabTitle = FormattedStringRes(R.string.directory).format()),
    PARKING(tabTitle = FormattedStringRes(R.string.parking).format()),
    SERVICES(tabTitle = FormattedStringRes(R.string.services).format()),
    FOOD(tabTitle = FormattedStringRes(R.string.food).format()),
    HELP(tabTitle = FormattedStringRes(R.string.help).format()),

}
