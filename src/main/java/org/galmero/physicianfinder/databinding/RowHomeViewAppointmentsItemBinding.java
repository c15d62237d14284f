/*
 * Abstract binding for an appointment row (row_home_view_appointments_item). It exposes the date
 * card; the month, day, year and time texts; the doctor, hospital name and address texts; an arrow
 * image; and an EpicNavUiItem variable named appointment. Static inflate and bind methods tie the
 * class to that layout id, and the subclass implements setAppointment.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.epicwrapper.models.EpicNavUiItem;

public abstract class RowHomeViewAppointmentsItemBinding extends ViewDataBinding {

  /**
   * The subclass's bind pass writes nothing to these nine views, so any content they show comes
   * from the layout or from code that holds this binding.
   */
  public final ImageView appointmentArrowImageView;

  public final CardView appointmentDateCardView;

  public final TextView appointmentDayTextView;

  public final TextView appointmentDoctorNameTextView;

  public final TextView appointmentHospitalAddressTextView;

  public final TextView appointmentHospitalNameTextView;

  public final TextView appointmentMonthTextView;

  public final TextView appointmentTimeTextView;

  public final TextView appointmentYearTextView;

  /**
   * Value last passed to setAppointment; getAppointment returns it, null until set.
   */
  protected EpicNavUiItem mAppointment;

  /**
   * The parameters follow alphabetical field order, not the order of the views in the layout; the
   * subclass maps each one from its slot.
   */
  protected RowHomeViewAppointmentsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appointmentArrowImageView,
      CardView appointmentDateCardView, TextView appointmentDayTextView,
      TextView appointmentDoctorNameTextView, TextView appointmentHospitalAddressTextView,
      TextView appointmentHospitalNameTextView, TextView appointmentMonthTextView,
      TextView appointmentTimeTextView, TextView appointmentYearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentArrowImageView = appointmentArrowImageView;
    this.appointmentDateCardView = appointmentDateCardView;
    this.appointmentDayTextView = appointmentDayTextView;
    this.appointmentDoctorNameTextView = appointmentDoctorNameTextView;
    this.appointmentHospitalAddressTextView = appointmentHospitalAddressTextView;
    this.appointmentHospitalNameTextView = appointmentHospitalNameTextView;
    this.appointmentMonthTextView = appointmentMonthTextView;
    this.appointmentTimeTextView = appointmentTimeTextView;
    this.appointmentYearTextView = appointmentYearTextView;
  }

  public abstract void setAppointment(EpicNavUiItem appointment);

  public EpicNavUiItem getAppointment() {
    return mAppointment;
  }

  /**
   * Uses the default component; the row joins root only when attachToRoot is true.
   */
  public static RowHomeViewAppointmentsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation with no parent, for callers that add the view later.
   */
  public static RowHomeViewAppointmentsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the other overloads pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static RowHomeViewAppointmentsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_view_appointments_item, root, attachToRoot, component);
  }

  @Deprecated
  public static RowHomeViewAppointmentsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_view_appointments_item, null, false, component);
  }

  /**
   * Wraps an appointment row view that already exists; the two-argument form casts the base result
   * to this type.
   */
  public static RowHomeViewAppointmentsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeViewAppointmentsItemBinding bind(View view,
      Object component) {
    return (RowHomeViewAppointmentsItemBinding)bind(component, view, R.layout.row_home_view_appointments_item);
  }
}
