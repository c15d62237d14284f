/*
 * Gives the debug settings screen a typed handle to its single RecyclerView and a slot for the
 * DebugSettingsViewModel. Static factories inflate or bind R.layout.fragment_debug through
 * ViewDataBinding, and a concrete subclass supplies setViewModel.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.settings.debug.DebugSettingsViewModel;

public abstract class FragmentDebugBinding extends ViewDataBinding {
  public final RecyclerView debugRecyclerView;

  /**
   * Written by the subclass's setViewModel; null until one is set.
   */
  protected DebugSettingsViewModel mViewModel;

  protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView debugRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugRecyclerView = debugRecyclerView;
  }

  public abstract void setViewModel(DebugSettingsViewModel viewModel);

  public DebugSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  public static FragmentDebugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug, null, false, component);
  }

  /**
   * Layout params come from root; attachToRoot decides whether the view is also added to it.
   */
  public static FragmentDebugBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug, root, attachToRoot, component);
  }

  /**
   * The view must be the root of fragment_debug for the cast in the overload below to hold.
   */
  public static FragmentDebugBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugBinding bind(View view, Object component) {
    return (FragmentDebugBinding)bind(component, view, R.layout.fragment_debug);
  }
}
