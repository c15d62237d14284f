/*
 * Declares the views and variables of the location directory layout: a department RecyclerView, a
 * no-departments TextView, a fragment lifecycle owner and a LocationViewModel whose setters a
 * subclass implements. The static inflate and bind methods produce an instance for
 * fragment_location_directory, with the short forms passing the default binding component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.location.LocationViewModel;

public abstract class FragmentLocationDirectoryBinding extends ViewDataBinding {

    public final RecyclerView departmentList;

    public final TextView noDepartments;

    protected LifecycleOwner mFragmentLifecycleOwner;

    protected LocationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the views arrive
     * already cast from the mapped bindings array.
     */
    protected FragmentLocationDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView departmentList, TextView noDepartments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.departmentList = departmentList;
        this.noDepartments = noDepartments;
    }

    /**
     * Kept apart from the standard lifecycle owner; the subclass stores it and passes it on when
     * binding the department list.
     */
    public abstract void setFragmentLifecycleOwner(LifecycleOwner fragmentLifecycleOwner);

    public LifecycleOwner getFragmentLifecycleOwner() {
        return mFragmentLifecycleOwner;
    }

    public abstract void setViewModel(LocationViewModel viewModel);

    public LocationViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentLocationDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentLocationDirectoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_directory, root, attachToRoot, component);
    }

    public static FragmentLocationDirectoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationDirectoryBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentLocationDirectoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_directory, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentLocationDirectoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationDirectoryBinding bind(View view, Object component) {
        return (FragmentLocationDirectoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_location_directory);
    }

}
