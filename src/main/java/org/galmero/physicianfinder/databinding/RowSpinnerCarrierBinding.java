/*
 * Abstract binding for the row_spinner_carrier layout. It holds the layout's one text view and the
 * InsuranceCarrierUI shown in it. The static inflate and bind overloads pass that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the data binding library creates
 * the concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI;

public abstract class RowSpinnerCarrierBinding extends ViewDataBinding {

    public final TextView dropdownItem;

    /**
     * Written by the subclass setter; getCarrier returns it as last set, which may be null.
     */
    protected InsuranceCarrierUI mCarrier;

    protected RowSpinnerCarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dropdownItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropdownItem = dropdownItem;
    }

    /**
     * RowSpinnerCarrierBindingImpl stores the carrier here and schedules a rebind that writes its
     * name into dropdownItem.
     */
    public abstract void setCarrier(InsuranceCarrierUI carrier);

    public InsuranceCarrierUI getCarrier() {
        return mCarrier;
    }

    public static RowSpinnerCarrierBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowSpinnerCarrierBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSpinnerCarrierBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, the inflated view is not added to root; root then only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_spinner_carrier, root, attachToRoot, component);
    }

    @Deprecated
    public static RowSpinnerCarrierBinding inflate(LayoutInflater inflater,
            Object component) {
        // Uses a null parent, so the row gets no parent layout parameters until it is added to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_spinner_carrier, null, false, component);
    }

    public static RowSpinnerCarrierBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSpinnerCarrierBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from row_spinner_carrier.
        return (RowSpinnerCarrierBinding)ViewDataBinding.bind(component, view, R.layout.row_spinner_carrier);
    }
}
