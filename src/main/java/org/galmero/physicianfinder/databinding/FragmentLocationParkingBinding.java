/*
 * Declares the views and view model of the location parking layout: the noParkingContent TextView,
 * a ComposeView for parkingContent and a ParkingInfoViewModel set through an abstract setter. The
 * static inflate and bind methods produce an instance for fragment_location_parking, the short
 * forms using the default binding component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.location.ParkingInfoViewModel;

public abstract class FragmentLocationParkingBinding extends ViewDataBinding {

    public final TextView noParkingContent;

    public final ComposeView parkingContent;

    protected ParkingInfoViewModel mViewModel;

    /**
     * Both views arrive already cast from the mapped bindings array; _localFieldCount is the
     * number of observable slots a subclass watches.
     */
    protected FragmentLocationParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noParkingContent, ComposeView parkingContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noParkingContent = noParkingContent;
        this.parkingContent = parkingContent;
    }

    public abstract void setViewModel(ParkingInfoViewModel viewModel);

    public ParkingInfoViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentLocationParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationParkingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentLocationParkingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_parking, root, attachToRoot, component);
    }

    public static FragmentLocationParkingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationParkingBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentLocationParkingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_parking, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentLocationParkingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationParkingBinding bind(View view, Object component) {
        return (FragmentLocationParkingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_location_parking);
    }

}
