/*
 * Returns the standard pair's UiText when the ProfileDetailsV2 flag is off, or null if there is no
 * pair; when the flag is on, it returns the v2 triple as given.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import androidx.fragment.app.Fragment
import kotlin.Pair
import kotlin.Triple
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.util.TextSource
import org.galmero.physicianfinder.ui.util.UiText

class ProfileDetailsSelector {

    suspend operator fun invoke(
        standard: Pair<Class<out Fragment>, UiText>?,
        v2: Triple<Int, TextSource, String>?
    ): Any? =
        if (!FeatureFlags.ProfileDetailsV2.isActive) standard?.second else v2
}
