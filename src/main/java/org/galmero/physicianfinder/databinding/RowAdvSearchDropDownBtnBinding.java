/*
 * Abstract binding for the row_adv_search_drop_down_btn layout that exposes its one
 * MaterialButton, filterPill. The static factories inflate or bind that layout through
 * ViewDataBinding, which picks the concrete implementation. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends in
 * inflateInternal or bind with the same layout id.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import org.galmero.physicianfinder.R;

public abstract class RowAdvSearchDropDownBtnBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that mapBindings found; it is never replaced.
   */
  public final MaterialButton filterPill;

  protected RowAdvSearchDropDownBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton filterPill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterPill = filterPill;
  }

  public static RowAdvSearchDropDownBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvSearchDropDownBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the parent only supplies layout params and the new view is not
    // added to it.
    return ViewDataBinding.<RowAdvSearchDropDownBtnBinding>inflateInternal(inflater, R.layout.row_adv_search_drop_down_btn, root, attachToRoot, component);
  }

  public static RowAdvSearchDropDownBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvSearchDropDownBtnBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the returned root has no layout params until the caller adds it to a
    // container.
    return ViewDataBinding.<RowAdvSearchDropDownBtnBinding>inflateInternal(inflater, R.layout.row_adv_search_drop_down_btn, null, false, component);
  }

  public static RowAdvSearchDropDownBtnBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvSearchDropDownBtnBinding bind(View view, Object component) {
    // The view must be the root of a row_adv_search_drop_down_btn layout for the cast to the
    // binding type to hold.
    return (RowAdvSearchDropDownBtnBinding)bind(component, view, R.layout.row_adv_search_drop_down_btn);
  }
}
