/*
 * Abstract binding for a hospital department row (row_hospital_department). It exposes the service
 * title, address and contact-number texts, a nested binding for an included location-hours layout,
 * and a LocationDepartmentItem variable named dbViewModel. Static inflate and bind methods tie the
 * class to that layout id, and a subclass supplies setDbViewModel.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.location.LocationDepartmentItem;

public abstract class RowHospitalDepartmentBinding extends ViewDataBinding {

  /**
   * A binding object for the included layout rather than a view; the included layout's own views
   * are reached through it.
   */
  public final IncludeLocationHoursViewBinding locationHoursView;

  public final TextView serviceAddress;

  public final TextView serviceContactNumber;

  public final TextView serviceTitle;

  /**
   * Set by the subclass's setDbViewModel; getDbViewModel returns it, null until set.
   */
  protected LocationDepartmentItem mDbViewModel;

  protected RowHospitalDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeLocationHoursViewBinding locationHoursView,
      TextView serviceAddress, TextView serviceContactNumber, TextView serviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationHoursView = locationHoursView;
    this.serviceAddress = serviceAddress;
    this.serviceContactNumber = serviceContactNumber;
    this.serviceTitle = serviceTitle;
  }

  public abstract void setDbViewModel(LocationDepartmentItem dbViewModel);

  public LocationDepartmentItem getDbViewModel() {
    return mDbViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root.
   */
  public static RowHospitalDepartmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated detached, without a parent.
   */
  public static RowHospitalDepartmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHospitalDepartmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_hospital_department, root, attachToRoot, component);
  }

  @Deprecated
  public static RowHospitalDepartmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_hospital_department, null, false, component);
  }

  /**
   * For a view already inflated from row_hospital_department; the two-argument form casts the
   * result to this type.
   */
  public static RowHospitalDepartmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHospitalDepartmentBinding bind(View view, Object component) {
    return (RowHospitalDepartmentBinding)bind(component, view, R.layout.row_hospital_department);
  }
}
