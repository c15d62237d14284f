/*
 * Header row model whose equality and hash come only from text, and whose adapter factory is
 * HeaderViewModelBinding.
 */
package org.galmero.physicianfinder.ui

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem

public data class HeaderViewModel(
  public val text: Int
) : BindingGroup() {
  protected override fun adapterFactory(): (BindingGroup) -> BindableItem<ViewDataBinding> = HeaderViewModelBinding
}
