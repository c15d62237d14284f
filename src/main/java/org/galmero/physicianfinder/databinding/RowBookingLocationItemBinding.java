/*
 * Declares the abstract binding for a booking location row, holding its two label views and a
 * SelectTimeBindableItem view model. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the row_booking_location_item
 * layout. Subclasses supply setDbViewModel, and getDbViewModel returns the stored field unchanged,
 * null until one is set.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem;

public abstract class RowBookingLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @Bindable
  protected SelectTimeBindableItem mDbViewModel;

  protected RowBookingLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryLabel, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setDbViewModel(@Nullable SelectTimeBindableItem dbViewModel);

  @Nullable
  public SelectTimeBindableItem getDbViewModel() {
    return mDbViewModel;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the row is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static RowBookingLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookingLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_booking_location_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * parent itself.
   */
  @NonNull
  public static RowBookingLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookingLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_booking_location_item, null, false, component);
  }

  /**
   * Binds an already inflated view tree of this layout using the default component.
   */
  public static RowBookingLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBookingLocationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowBookingLocationItemBinding)ViewDataBinding.bind(component, view, R.layout.row_booking_location_item);
  }
}
