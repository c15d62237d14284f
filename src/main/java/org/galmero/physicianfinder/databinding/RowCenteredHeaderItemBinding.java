/*
 * Declares the abstract binding for a centered header row, with title and subtitle text views and
 * no bindable variable. Its static inflate and bind overloads all resolve to the
 * row_centered_header_item layout through ViewDataBinding, using the default component unless one
 * is passed in.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public abstract class RowCenteredHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the views the subclass located, so callers set the title and subtitle text directly
   * because no variable drives them.
   */
  protected RowCenteredHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subtitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RowCenteredHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCenteredHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_centered_header_item, root, attachToRoot, component);
  }

  /**
   * Creates a row with no parent, leaving the caller to attach its root.
   */
  @NonNull
  public static RowCenteredHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCenteredHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_centered_header_item, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout with the default component.
   */
  public static RowCenteredHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCenteredHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCenteredHeaderItemBinding)ViewDataBinding.bind(component, view, R.layout.row_centered_header_item);
  }
}
