/*
 * Helpers that attach FullStory tags and mask state to Compose modifiers. A tab title maps to an
 * anchor pattern with a %s slot, formatTagPattern fills that slot, and applyFsMaskTag applies the
 * tag and then masks or unmasks.
 */
@file:JvmName("FullStoryModifiers")

package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.Modifier
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsTag
import com.fullstory.compose.fsUnmask
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs

fun Modifier.applyFsTag(tag: String?): Modifier {
    // A null or empty tag returns the modifier unchanged.
    return if (!tag.isNullOrEmpty()) {
        this.fsTag(tag)
    } else {
        this
    }
}

/**
 * The receiver fills the pattern, so "Profile" with "#%sAbout" gives "#ProfileAbout"; a null
 * receiver yields null.
 */
fun String?.formatTagPattern(fsTag: String): String? {
    return this?.let { String.format(fsTag, it) }
}

fun Modifier.applyFsMaskTag(
    tag: String? = null,
    isMasked: Boolean = true
): Modifier {
    return this.applyFsTag(tag).run {
        if (isMasked) {
            this.fsMask()
        } else {
            this.fsUnmask()
        }
    }
}

/**
 * Titles that match none of the listed tabs return null.
 */
fun String.tabTitleToAnchor(): String? {
    return when (this) {
        ProfileTabs.ABOUT.tabTitle -> "#%sAbout"
        ProfileTabs.LOCATIONS.tabTitle -> "#%sLocations"
        ProfileTabs.REVIEWS.tabTitle -> "#%sReviews"
        ProfileTabs.OUR_TEAM.tabTitle -> "#%sOurTeam"
        ProfileTabs.DIRECTORY.tabTitle -> "#%sDirectory"
        ProfileTabs.PARKING.tabTitle -> "#%sParking"
        ProfileTabs.SERVICES.tabTitle -> "#%sServices"
        ProfileTabs.FOOD.tabTitle -> "#%sFood"
        ProfileTabs.HELP.tabTitle -> "#%sHelp"
        else -> null
    }
}
