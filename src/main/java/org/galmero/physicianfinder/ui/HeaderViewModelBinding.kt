package org.galmero.physicianfinder.ui

import androidx.databinding.p
import com.xwray.groupie.viewbinding.a

internal object HeaderViewModelBinding : (BindingGroup) -> a<p> {
  /**
   * Only a HeaderViewModel may be passed; any other BindingGroup throws ClassCastException.
   */
  override operator fun invoke(vm: BindingGroup): a<p> = ViewModelItem(vm as HeaderViewModel, 2131558528)
}
