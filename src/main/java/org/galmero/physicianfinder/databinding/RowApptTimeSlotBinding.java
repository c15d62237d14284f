/*
 * Abstract binding for row_appt_time_slot that exposes timeSlotButton and three bindable values: a
 * click action taking a TimeSlotUI, the slot itself, and a boxed selected flag. The getters here
 * return the stored fields, and the concrete class implements the setters so they also mark dirty
 * bits and schedule a rebind. Static inflate and bind factories resolve the layout through
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default component.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI;

public abstract class RowApptTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton timeSlotButton;

  /**
   * Called with the current mTimeSlot when the button is clicked; while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected Function1<TimeSlotUI, Unit> mAction;

  @Bindable
  protected TimeSlotUI mTimeSlot;

  /**
   * Boxed so it can be null; the implementation unboxes null to false before styling the button.
   */
  @Bindable
  protected Boolean mSelectedTime;

  protected RowApptTimeSlotBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialButton timeSlotButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeSlotButton = timeSlotButton;
  }

  /**
   * Setting the field directly would skip the dirty bit and rebind, so go through this setter.
   */
  public abstract void setAction(@Nullable Function1<TimeSlotUI, Unit> action);

  @Nullable
  public Function1<TimeSlotUI, Unit> getAction() {
    return mAction;
  }

  public abstract void setTimeSlot(@Nullable TimeSlotUI timeSlot);

  @Nullable
  public TimeSlotUI getTimeSlot() {
    return mTimeSlot;
  }

  public abstract void setSelectedTime(@Nullable Boolean selectedTime);

  @Nullable
  public Boolean getSelectedTime() {
    return mSelectedTime;
  }

  @NonNull
  public static RowApptTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApptTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<RowApptTimeSlotBinding>inflateInternal(inflater, R.layout.row_appt_time_slot, root, attachToRoot, component);
  }

  @NonNull
  public static RowApptTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApptTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the button has no layout params until the caller adds it to a container.
    return ViewDataBinding.<RowApptTimeSlotBinding>inflateInternal(inflater, R.layout.row_appt_time_slot, null, false, component);
  }

  public static RowApptTimeSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApptTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_appt_time_slot layout for the cast to hold.
    return (RowApptTimeSlotBinding)bind(component, view, R.layout.row_appt_time_slot);
  }
}
