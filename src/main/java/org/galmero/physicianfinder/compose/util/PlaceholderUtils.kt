package org.galmero.physicianfinder.compose.util

import androidx.annotation.DrawableRes
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

/** The image a profile shows until its own picture loads: a physician for providers, a location pin otherwise. */
@DrawableRes
fun ProfileInfo.placeholderFor(): Int =
    if (profileType == ProfileType.Provider) R.drawable.img_physician_placeholder else R.drawable.ic_default_location
