/*
 * Abstract binding for the row_spinner_view layout, the collapsed spinner row. It exposes a text
 * view for the department, a more-locations label and a down-arrow image, and holds the
 * DepartmentUI. The static inflate and bind overloads pass that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library creates the concrete
 * subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI;

public abstract class RowSpinnerViewBinding extends ViewDataBinding {

    public final TextView dropdownItem;
    /**
     * moreLocations and spinnerDownArrow are exposed so callers can set them directly.
     * RowSpinnerViewBindingImpl binds no expression to either one.
     */
    public final TextView moreLocations;
    public final ImageFilterView spinnerDownArrow;

    /**
     * Written by the subclass setter; getDepartment returns it as last set, which may be null.
     */
    protected DepartmentUI mDepartment;

    protected RowSpinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dropdownItem, TextView moreLocations, ImageFilterView spinnerDownArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropdownItem = dropdownItem;
        this.moreLocations = moreLocations;
        this.spinnerDownArrow = spinnerDownArrow;
    }

    /**
     * RowSpinnerViewBindingImpl stores the department and schedules a rebind that fills
     * dropdownItem.
     */
    public abstract void setDepartment(DepartmentUI department);

    public DepartmentUI getDepartment() {
        return mDepartment;
    }

    public static RowSpinnerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowSpinnerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSpinnerViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_spinner_view, root, attachToRoot, component);
    }

    @Deprecated
    public static RowSpinnerViewBinding inflate(LayoutInflater inflater,
            Object component) {
        // Uses a null parent, so no layout parameters come from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_spinner_view, null, false, component);
    }

    public static RowSpinnerViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSpinnerViewBinding bind(View view, Object component) {
        // The cast assumes the view came from row_spinner_view.
        return (RowSpinnerViewBinding)ViewDataBinding.bind(component, view, R.layout.row_spinner_view);
    }
}
