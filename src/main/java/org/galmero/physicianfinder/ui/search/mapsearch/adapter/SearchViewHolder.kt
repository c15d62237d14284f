/*
 * Base row holder: a RecyclerView holder that the adapter fills through ItemBinder.bind.
 */
package org.galmero.physicianfinder.ui.search.mapsearch.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemBinder
