/*
 * Pairs a quick-link kind with an optional image value and layout parameters.
 */
package org.galmero.physicianfinder.compose.uimodels.home

import android.view.ViewGroup
import org.galmero.physicianfinder.data.model.UiItemBase

data class QuickLink(val type: QuickLinkType, val image:Int?, override val layoutParams:ViewGroup.LayoutParams?) : UiItemBase()
