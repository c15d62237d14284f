/*
 * Abstract binding for the row_adv_search_filter_btns layout that exposes its MaterialButton,
 * filterPill. The static factories inflate or bind that layout through ViewDataBinding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so each path resolves
 * the same layout id to the concrete binding.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import org.galmero.physicianfinder.R;

public abstract class RowAdvSearchFilterBtnsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; in the implementation, this button is the layout's root view
   * itself.
   */
  public final MaterialButton filterPill;

  protected RowAdvSearchFilterBtnsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton filterPill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterPill = filterPill;
  }

  public static RowAdvSearchFilterBtnsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvSearchFilterBtnsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the parent only supplies layout params and the button is not added
    // to it.
    return ViewDataBinding.<RowAdvSearchFilterBtnsBinding>inflateInternal(inflater, R.layout.row_adv_search_filter_btns, root, attachToRoot, component);
  }

  public static RowAdvSearchFilterBtnsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvSearchFilterBtnsBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the returned button has no layout params until the caller adds it somewhere.
    return ViewDataBinding.<RowAdvSearchFilterBtnsBinding>inflateInternal(inflater, R.layout.row_adv_search_filter_btns, null, false, component);
  }

  public static RowAdvSearchFilterBtnsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdvSearchFilterBtnsBinding bind(View view, Object component) {
    // The view must be the root of a row_adv_search_filter_btns layout for the cast to hold.
    return (RowAdvSearchFilterBtnsBinding)bind(component, view, R.layout.row_adv_search_filter_btns);
  }
}
