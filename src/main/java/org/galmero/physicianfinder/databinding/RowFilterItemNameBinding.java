/*
 * Declares the abstract binding for a filter option row, exposing a checkbox and its enclosing
 * ConstraintLayout with no bindable variable. Each static inflate and bind overload resolves to
 * the row_filter_item_name layout through ViewDataBinding.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public abstract class RowFilterItemNameBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox filterOptionCheckbox;

  @NonNull
  public final ConstraintLayout filterOptionLayout;

  /**
   * Stores the views the subclass located, so callers drive the checkbox and layout directly
   * because no variable binds them.
   */
  protected RowFilterItemNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox filterOptionCheckbox, ConstraintLayout filterOptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterOptionCheckbox = filterOptionCheckbox;
    this.filterOptionLayout = filterOptionLayout;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the row is added to root.
   */
  @NonNull
  public static RowFilterItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFilterItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_filter_item_name, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the root.
   */
  @NonNull
  public static RowFilterItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFilterItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_filter_item_name, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout with the default component.
   */
  public static RowFilterItemNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFilterItemNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowFilterItemNameBinding)ViewDataBinding.bind(component, view, R.layout.row_filter_item_name);
  }
}
