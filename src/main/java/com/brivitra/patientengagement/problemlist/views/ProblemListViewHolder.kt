package com.brivitra.patientengagement.problemlist.views

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the problem list: it shows one line of text.
 */
internal abstract class ProblemListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(text: String) {
        (itemView as TextView).text = text
    }
}

/** A problem of the encounter. */
internal class ProblemCellViewHolder(itemView: View) : ProblemListViewHolder(itemView)
