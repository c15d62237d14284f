/*
 * Bundles an EpicScreen destination with integer title, icon and image values as one BaseUIModel
 * item.
 */
package org.galmero.physicianfinder.epicwrapper.models

import org.galmero.physicianfinder.data.model.BaseUIModel
import org.galmero.physicianfinder.epicnavigation.EpicScreen

data class EpicNavUiItem(
    val title: Int,
    val icon: Int,
    val epicNavScreen: EpicScreen,
    val image: Int
) : BaseUIModel()
