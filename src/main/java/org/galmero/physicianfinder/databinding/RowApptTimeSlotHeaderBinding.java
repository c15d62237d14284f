/*
 * Abstract binding for row_appt_time_slot_header with two TextViews, headerDate and headerDay, and
 * one bindable LocalDate, scheduleDay. The concrete setScheduleDay stores the date and schedules a
 * rebind that feeds both views, and getScheduleDay returns the stored value. Static factories
 * inflate or bind the layout through ViewDataBinding, and the short overloads supply
 * DataBindingUtil's default component.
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

import java.time.LocalDate;
import org.galmero.physicianfinder.R;

public abstract class RowApptTimeSlotHeaderBinding extends ViewDataBinding {
  /**
   * Shows the date text, while headerDay shows the day label; both come from the same
   * mScheduleDay.
   */
  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView headerDay;

  /**
   * Null until set; the implementation still passes null on to both view helpers.
   */
  @Bindable
  protected LocalDate mScheduleDay;

  protected RowApptTimeSlotHeaderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView headerDate, @NonNull TextView headerDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDate = headerDate;
    this.headerDay = headerDay;
  }

  /**
   * Use this instead of assigning mScheduleDay, so the dirty bit is set and both headers are
   * rebound.
   */
  public abstract void setScheduleDay(@Nullable LocalDate scheduleDay);

  @Nullable
  public LocalDate getScheduleDay() {
    return mScheduleDay;
  }

  @NonNull
  public static RowApptTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApptTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the header is not added
    // to it.
    return ViewDataBinding.<RowApptTimeSlotHeaderBinding>inflateInternal(inflater, R.layout.row_appt_time_slot_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowApptTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApptTimeSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the header has no layout params until the caller adds it.
    return ViewDataBinding.<RowApptTimeSlotHeaderBinding>inflateInternal(inflater, R.layout.row_appt_time_slot_header, null, false, component);
  }

  public static RowApptTimeSlotHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApptTimeSlotHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_appt_time_slot_header layout for the cast to hold.
    return (RowApptTimeSlotHeaderBinding)bind(component, view, R.layout.row_appt_time_slot_header);
  }
}
