package org.galmero.physicianfinder.data.model

import androidx.annotation.StringRes

/** One entry of the resources list, shown by its title. */
data class ResourceItem(@StringRes val title: Int)
