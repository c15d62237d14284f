/*
 * Feeds a RecyclerView with one header title followed by the caller's problem entries. setItems
 * rebuilds the backing list, putting the header first when a Context is available, and
 * getItemViewType always treats position 0 as the header. onCreateViewHolder inflates either the
 * header layout or the cell layout from that type, and onBindViewHolder passes each entry to the
 * holder as text. Any entry that is not a String is shown as an empty string.
 */
package com.brivitra.patientengagement.problemlist.viewadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.problemlist.R
import com.brivitra.patientengagement.problemlist.views.ProblemCellViewHolder
import com.brivitra.patientengagement.problemlist.views.ProblemListViewHolder
import com.brivitra.patientengagement.problemlist.views.SectionHeaderViewHolder

internal class EncounterProblemListAdapter (context: Context?, private val encounterContext: EncounterContext?, list: List<Any>?, private val theme: IPETheme?) :
    RecyclerView.Adapter<ProblemListViewHolder>() {
    /**
     * Backing list for the adapter: the header title at index 0 when a Context was given, then the
     * supplied entries in their original order.
     */
    private var items: MutableList<Any?> = ArrayList()

    init {
        setItems(context, list)
    }

    /**
     * A null list returns at once and keeps the current items. Any other list, including an empty
     * one, replaces them with a new list.
     */
    fun setItems(context: Context?, list: List<Any?>?) {
        if (list == null) {
            return
        }

        items = ArrayList()
        if (context != null) {
            items.add(buildHeaderTitle(context))
        }

        items.addAll(list)
    }

    override fun onBindViewHolder(holder: ProblemListViewHolder, position: Int) {
        if (items.isEmpty()) {
            return
        }

        val data = items[position]
        // Holders only take text, so a non-String entry such as a data object or null is bound as
        // "".
        if (data is String) {
            holder.bind(data)
        } else {
            holder.bind("")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProblemListViewHolder {
        val viewHolder: ProblemListViewHolder

        // fromValue throws IllegalArgumentException for anything but 1 or 2, so viewType has to
        // come from getItemViewType.
        if (ViewType.fromValue(viewType) === ViewType.SECTION_HEADER) {
            val sectionHeaderView = LayoutInflater.from(parent.context).inflate(
                R.layout.wp_problemlist_encounterspecificproblem_sectionheader,
                parent,
                false
            )
            viewHolder = SectionHeaderViewHolder(sectionHeaderView, this.theme, parent.context)
        } else {
            val cellView = LayoutInflater.from(parent.context)
                .inflate(R.layout.wp_problemlist_encounterspecificproblem_cell, parent, false)
            viewHolder = ProblemCellViewHolder(cellView)
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on position alone. Index 0 gets the header layout whether or not a
        // header string was actually added.
        return if (position == 0) {
            ViewType.SECTION_HEADER.value
        } else {
            ViewType.PROBLEM_CARD_CELL.value
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun buildHeaderTitle(context: Context): String {
        // The proxy wording is used only when the session is a proxy and has a patient. The
        // patient's nickname is inserted into the bidi-aware resource string; every other case
        // gets the plain title.
        return if (encounterContext != null && encounterContext.isPatientProxy && encounterContext.patient != null) {
            StringUtils.getBidiStringFromResources(context,
                R.string.wp_problem_list_header_title_principal_problem_proxy,
                encounterContext.patient?.nickname
            )!!
        } else {
            context.getString(R.string.wp_problem_list_header_title_principal_problem)!!
        }
    }

    /**
     * Pairs each row kind with the integer RecyclerView uses as its view type. Header is 1 and
     * problem cell is 2.
     */
    enum class ViewType(internal val value: Int) {
        SECTION_HEADER(1),
        PROBLEM_CARD_CELL(2);

        companion object {
            fun fromValue(value: Int): ViewType {
                return when (value) {
                    1 -> SECTION_HEADER
                    2 -> PROBLEM_CARD_CELL
                    else -> throw IllegalArgumentException()
                }
            }
        }
    }
}
