/*
 * Colours the header row once, at creation, with the theme's header background and text colours;
 * the inherited bind sets its text.
 */
package com.brivitra.patientengagement.problemlist.views

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brivitra.patientengagement.core.session.IPETheme

/**
 * The list's header, in the theme's header colours.
 */
internal class SectionHeaderViewHolder(itemView: View, theme: IPETheme?, context: Context) : ProblemListViewHolder(itemView) {
    init {
        if (theme != null) {
            // Without a theme the layout's own colours stay; itemView must be a TextView.
            itemView.setBackgroundColor(theme.getBrandedColor(context, IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR))
            (itemView as TextView).setTextColor(theme.getBrandedColor(context, IPETheme.BrandedColor.HEADER_TEXT_COLOR))
        }
    }
}
