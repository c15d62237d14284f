package org.galmero.physicianfinder.ui

import androidx.databinding.p
import com.xwray.groupie.viewbinding.a

public data class HeaderViewModel(
  public val text: Int
) : BindingGroup() {
  /**
   * Each header item is bound through HeaderViewModelBinding.
   */
  protected override fun adapterFactory(): (BindingGroup) -> a<p> = HeaderViewModelBinding
}
