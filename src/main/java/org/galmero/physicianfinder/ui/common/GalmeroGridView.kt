package org.galmero.physicianfinder.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * The grid of the home screen's recommended-search row (row_home_recommended_search), which its
 * binding holds as recommendedSearchGrid.
 */
class GalmeroGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs)
