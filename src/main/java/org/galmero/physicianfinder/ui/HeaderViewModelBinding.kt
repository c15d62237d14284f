/*
 * Wraps a BindingGroup in a ViewModelItem with a fixed integer; passing anything but a
 * HeaderViewModel makes the cast throw ClassCastException.
 */
package org.galmero.physicianfinder.ui

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem

internal object HeaderViewModelBinding : (BindingGroup) -> BindableItem<ViewDataBinding> {
  override operator fun invoke(vm: BindingGroup): BindableItem<ViewDataBinding> = ViewModelItem(vm as HeaderViewModel, 2131558528)
}
