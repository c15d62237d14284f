/*
 * Common base for search row holders, each binding its row through SearchItemBinder.
 */
package org.galmero.physicianfinder.ui.search.adapterv2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSearchViewHolder(view: View) : RecyclerView.ViewHolder(view), SearchItemBinder
