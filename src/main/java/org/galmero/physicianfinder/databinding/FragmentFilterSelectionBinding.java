/*
 * Holds typed references to the views of the filter-selection layout: a close button, a reset
 * text, a title, a search view inside its own ConstraintLayout, and a RecyclerView. Every static
 * factory ends in ViewDataBinding.bind or inflateInternal with R.layout.fragment_filter_selection,
 * and that call builds the concrete subclass. The subclass constructor fills the final view fields
 * once. The layout declares no variables, so this class only exposes views and never updates them.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;

public abstract class FragmentFilterSelectionBinding extends ViewDataBinding {
  public final TextView closeFilterFragmentBtn;

  public final RecyclerView filterRecycler;

  public final SearchView filterSearchView;

  public final ConstraintLayout filterSearchViewLayout;

  public final TextView filterTitleTextView;

  public final TextView resetFiltersTextView;

  /**
   * Each view argument goes straight into its final field. The subclass passes them in this exact
   * order. Three parameters share the type TextView, so swapping two of them would still compile
   * but would wire the wrong views.
   */
  protected FragmentFilterSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeFilterFragmentBtn, RecyclerView filterRecycler, SearchView filterSearchView,
      ConstraintLayout filterSearchViewLayout, TextView filterTitleTextView,
      TextView resetFiltersTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeFilterFragmentBtn = closeFilterFragmentBtn;
    this.filterRecycler = filterRecycler;
    this.filterSearchView = filterSearchView;
    this.filterSearchViewLayout = filterSearchViewLayout;
    this.filterTitleTextView = filterTitleTextView;
    this.resetFiltersTextView = resetFiltersTextView;
  }

  /**
   * Uses DataBindingUtil's default component. The cast in the two-argument overload assumes that
   * root was inflated from the filter-selection layout.
   */
  public static FragmentFilterSelectionBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take an explicit component are marked deprecated; the shorter overloads reach
   * them by supplying the default component.
   */
  @Deprecated
  public static FragmentFilterSelectionBinding bind(View root, Object component) {
    return (FragmentFilterSelectionBinding) ViewDataBinding.bind(component, root, R.layout.fragment_filter_selection);
  }

  @Deprecated
  public static FragmentFilterSelectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_selection, root, attachToParent, component);
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root is not added to any
   * container and gets no layout params from one.
   */
  public static FragmentFilterSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSelectionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentFilterSelectionBinding>inflateInternal(inflater, R.layout.fragment_filter_selection, null, false, component);
  }
}
