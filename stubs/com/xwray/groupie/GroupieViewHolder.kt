// Stand-in for Groupie's GroupieViewHolder (com.github.lisawray.groupie), which no registry serves here.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var item: Item<*>? = null
}
