/*
 * Typed entry point for the get-care layout, which looks up no views by id and carries one
 * variable, a GetCareScreen kept in mViewModel. The static bind and inflate overloads pass
 * R.layout.fragment_get_care to ViewDataBinding, which creates the concrete subclass; the
 * overloads without a component fill in DataBindingUtil's default one. Callers store the screen
 * with setViewModel, which the subclass implements, and read it back with getViewModel.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.getcare.GetCareScreen;

public abstract class FragmentGetCareBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field; it stays null until that call.
   */
  protected GetCareScreen mViewModel;

  protected FragmentGetCareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentGetCareBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGetCareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetCareBinding bind(View root, Object component) {
    return (FragmentGetCareBinding) ViewDataBinding.bind(component, root, R.layout.fragment_get_care);
  }

  @Deprecated
  public static FragmentGetCareBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_get_care, root, attachToParent, component);
  }

  /**
   * Parentless inflate; the root is not attached to any container.
   */
  public static FragmentGetCareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetCareBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentGetCareBinding>inflateInternal(inflater, R.layout.fragment_get_care, null, false, component);
  }

  public abstract void setViewModel(GetCareScreen viewModel);

  /**
   * Returns the value last passed to setViewModel, or null if it was never called.
   */
  public GetCareScreen getViewModel() {
    return mViewModel;
  }
}
