/*
 * Describes a recommended-search tile whose fields all default to null, so any may be omitted.
 */
package org.galmero.physicianfinder.compose.uimodels.home

import android.view.ViewGroup
import org.galmero.physicianfinder.data.model.UiItemBase

data class RecommendedSearch(val image:Int? = null, val title:Int? = null, val fsTagName:String? = null,
                             override val layoutParams:ViewGroup.LayoutParams? = null) : UiItemBase()
