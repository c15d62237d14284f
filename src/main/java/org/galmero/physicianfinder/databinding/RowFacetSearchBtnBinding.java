/*
 * Declares the abstract binding for a facet search button row: one MaterialButton and a
 * SearchFacetItem view model, with static inflate and bind overloads tied to row_facet_search_btn.
 * The subclass implements setDbViewModel and wires the click and attach callbacks.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.search.SearchFacetItem;

public abstract class RowFacetSearchBtnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton facetSelectionButton;

  /**
   * Observers learn of changes through notifyPropertyChanged from the subclass setter; the getter
   * returns the field unchanged, null until it is set.
   */
  @Bindable
  protected SearchFacetItem mDbViewModel;

  protected RowFacetSearchBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton facetSelectionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facetSelectionButton = facetSelectionButton;
  }

  public abstract void setDbViewModel(@Nullable SearchFacetItem dbViewModel);

  @Nullable
  public SearchFacetItem getDbViewModel() {
    return mDbViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the row is added to root or only
   * takes its layout parameters from it.
   */
  @NonNull
  public static RowFacetSearchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFacetSearchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_facet_search_btn, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned row is not attached anywhere.
   */
  @NonNull
  public static RowFacetSearchBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFacetSearchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_facet_search_btn, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout with the default component.
   */
  public static RowFacetSearchBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFacetSearchBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowFacetSearchBtnBinding)ViewDataBinding.bind(component, view, R.layout.row_facet_search_btn);
  }
}
