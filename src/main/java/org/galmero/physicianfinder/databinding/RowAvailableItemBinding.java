/*
 * Abstract binding for row_available_item that holds its five views (the availableButton layout,
 * the date, time and see-more labels, and a clickMask view) and one bindable NextAvailabilityItem.
 * The constructor only stores the views it is given; a concrete subclass supplies them and
 * implements setDbViewModel. Static factories inflate or bind the layout through ViewDataBinding,
 * and the short overloads pass DataBindingUtil's default component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.provider.NextAvailabilityItem;

public abstract class RowAvailableItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout availableButton;

  @NonNull
  public final MaterialTextView availableDateLabel;

  @NonNull
  public final MaterialTextView availableTimeLabel;

  /**
   * Declared as a plain View, not a text view, so only View methods are available on it through
   * this class.
   */
  @NonNull
  public final View clickMask;

  @NonNull
  public final MaterialTextView seeMoreLabel;

  /**
   * Null until setDbViewModel runs; getDbViewModel returns it exactly as stored.
   */
  @Bindable
  protected NextAvailabilityItem mDbViewModel;

  protected RowAvailableItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout availableButton,
      @NonNull MaterialTextView availableDateLabel, @NonNull MaterialTextView availableTimeLabel,
      @NonNull View clickMask, @NonNull MaterialTextView seeMoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableButton = availableButton;
    this.availableDateLabel = availableDateLabel;
    this.availableTimeLabel = availableTimeLabel;
    this.clickMask = clickMask;
    this.seeMoreLabel = seeMoreLabel;
  }

  /**
   * Abstract: the concrete binding decides how the item reaches the labels; only the getter is
   * defined here.
   */
  public abstract void setDbViewModel(@Nullable NextAvailabilityItem dbViewModel);

  @Nullable
  public NextAvailabilityItem getDbViewModel() {
    return mDbViewModel;
  }

  @NonNull
  public static RowAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the row is not added to
    // it.
    return ViewDataBinding.<RowAvailableItemBinding>inflateInternal(inflater, R.layout.row_available_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row has no layout params until the caller adds it to a container.
    return ViewDataBinding.<RowAvailableItemBinding>inflateInternal(inflater, R.layout.row_available_item, null, false, component);
  }

  public static RowAvailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAvailableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_available_item layout for the cast to hold.
    return (RowAvailableItemBinding)bind(component, view, R.layout.row_available_item);
  }
}
